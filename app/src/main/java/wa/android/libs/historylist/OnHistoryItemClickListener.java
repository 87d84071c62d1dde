package wa.android.libs.historylist;

/**
 * Called with the chosen line's text. Implementations must treat the empty string as its own case.
 */
public interface OnHistoryItemClickListener {
	/** str is "" for the "all" line. */
	void onHistoryItemClick(String str);
}
