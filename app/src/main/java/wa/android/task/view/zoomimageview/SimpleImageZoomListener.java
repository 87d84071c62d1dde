package wa.android.task.view.zoomimageview;

import android.view.MotionEvent;
import android.view.View;

/**
 * A drag on the image pans it; a touch that does not move is left to the view as a click.
 */
public class SimpleImageZoomListener implements View.OnTouchListener {

	private ImageZoomState state;
	private float x;
	private float y;
	private boolean dragged;

	public void setZoomState(ImageZoomState state) {
		this.state = state;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = event.getX();
			y = event.getY();
			dragged = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			// The move is taken as a fraction of the view and divided by zoom: a 100 px drag on a
			// 500 px view at zoom 2 pans by 0.1.
			float dx = (event.getX() - x) / v.getWidth();
			float dy = (event.getY() - y) / v.getHeight();
			state.setmPanX(state.getmPanX() - dx / state.getmZoom());
			state.setmPanY(state.getmPanY() - dy / state.getmZoom());
			// setZoomState must have been called before the first move.
			state.notifyObservers();
			dragged = dragged || dx != 0 || dy != 0;
			x = event.getX();
			y = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragged) {
				// Returning true keeps the view's own touch handling from running, so the click is
				// fired here.
				v.performClick();
			}
			return true;
		default:
			return false;
		}
	}
}
