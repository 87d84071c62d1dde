/*
 * Draws a bitmap scaled to fit the view, multiplied by the zoom of an ImageZoomState, with the
 * state's pan point placed at the view's center. It registers as an observer of the state and
 * redraws on each notice.
 */
package wa.android.task.view.zoomimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Draws an image fitted to the view, at the zoom and pan of its ImageZoomState.
 */
public class ImageZoomView extends View implements Observer {

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private Bitmap bitmap;
	private ImageZoomState state;

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		invalidate();
	}

	public Bitmap getImage() {
		return bitmap;
	}

	public void setImageZoomState(ImageZoomState state) {
		// The old state is unhooked first, so its changes no longer redraw this view.
		if (this.state != null) {
			this.state.deleteObserver(this);
		}
		this.state = state;
		state.addObserver(this);
		invalidate();
	}

	public void update(Observable observable, Object data) {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until there is a bitmap, a state and a laid-out, non-zero size.
		if (bitmap == null || state == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// Example: a 2160x1080 bitmap in a 1080x1920 view gives fit 0.5; at zoom 1 and pan 0.5 the
		// image lands at left 0, top 690, 1080 wide and 540 tall.
		float fit = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
		float scale = fit * state.getmZoom();
		float left = getWidth() / 2f - state.getmPanX() * bitmap.getWidth() * scale;
		float top = getHeight() / 2f - state.getmPanY() * bitmap.getHeight() * scale;
		canvas.drawBitmap(bitmap, null, new Rect((int) left, (int) top, (int) (left + bitmap.getWidth() * scale),
				(int) (top + bitmap.getHeight() * scale)), paint);
	}
}
