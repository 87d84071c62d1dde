package wa.android.task.view.zoomimageview;

import java.util.Observable;

/**
 * The zoom of an image and the point of it shown in the middle (0..1 of its width and height).
 */
public class ImageZoomState extends Observable {
	private float mZoom = 1f;
	private float mPanX = 0.5f;
	private float mPanY = 0.5f;

	public float getmZoom() {
		return mZoom;
	}

	public void setmZoom(float zoom) {
		// An equal value leaves the state unchanged, so a later notifyObservers sends nothing.
		// Setters only mark the change, and callers must call notifyObservers.
		if (zoom != mZoom) {
			mZoom = zoom;
			setChanged();
		}
	}

	public float getmPanX() {
		return mPanX;
	}

	public void setmPanX(float panX) {
		if (panX != mPanX) {
			mPanX = panX;
			setChanged();
		}
	}

	public float getmPanY() {
		return mPanY;
	}

	public void setmPanY(float panY) {
		if (panY != mPanY) {
			mPanY = panY;
			setChanged();
		}
	}
}
