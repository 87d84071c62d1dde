/*
 * Adds every adapter view as a child at once and keeps only the current one visible, the others
 * GONE. Touch handling records the down position, takes a horizontal drag past the touch slop away
 * from the children, and on release moves one page; setSelection does the move and updates the
 * indicator.
 */
package wa.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows an adapter's views one page at a time; a horizontal swipe flips to the next or previous
 * page.
 */
public class ViewFlow extends FrameLayout {

	private int current = 0;
	private float downX;
	private final int touchSlop;
	private CircleFlowIndicator indicator;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(Adapter adapter, int initialPosition) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
		setSelection(initialPosition);
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setPages(getChildCount(), current);
	}

	public int getSelectedItemPosition() {
		return current;
	}

	public void setSelection(int position) {
		// Clamps to the child range: with 3 pages, 5 becomes 2 and -1 becomes 0; with no children
		// it stays 0.
		current = Math.max(0, Math.min(position, getChildCount() - 1));
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
		}
		if (indicator != null) {
			indicator.setPages(getChildCount(), current);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Recorded here because once a move is intercepted, onTouchEvent receives no down
			// event of its own.
			downX = ev.getX();
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			return true;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > touchSlop) {
				// Swiping left (dx < 0) shows the next page and right the previous; setSelection's
				// clamp keeps the end pages in place.
				setSelection(current + (dx < 0 ? 1 : -1));
			}
			return true;
		default:
			return true;
		}
	}
}
