package wa.android.libs.extlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An expandable list that reloads when pulled down at its top and loads more when scrolled to its
 * end while it can load.
 */
public class WAEXLoadListView extends ExpandableListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onUpRefresh();

		void onDownRefresh();
	}

	private OnRefreshListener onRefreshListener;
	private boolean canLoad = false;
	private boolean refreshing = false;
	private boolean atEnd = false;
	private float downY = -1;
	private final int pullDistance;

	public WAEXLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A pull must exceed four times the touch slop; for example, an 8px slop needs more than
		// 32px.
		pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setCanLoad(boolean canLoad) {
		this.canLoad = canLoad;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	private boolean atTop() {
		// An empty list counts as at the top. Otherwise the first row must be shown and not
		// scrolled above the top padding.
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull only counts when the finger went down while the list was at the top; -1 marks
			// that it did not.
			downY = atTop() ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && ev.getY() - downY > pullDistance && !refreshing && onRefreshListener != null) {
				// refreshing blocks both pull-to-refresh and load-more until onRefreshComplete is
				// called.
				refreshing = true;
				onRefreshListener.onUpRefresh();
			}
			downY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	/** The next page is asked when the user's scroll comes to rest at the end, once for each such scroll. */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && atEnd && canLoad && !refreshing && onRefreshListener != null) {
			refreshing = true;
			onRefreshListener.onDownRefresh();
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// False for an empty list, so an empty list never asks for more.
		atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
	}
}
