package wa.android.tasklist.fragment;

import android.os.Bundle;

/**
 * The list of the "mypieces" status.
 */
public class V63TaskReadListFragment extends V63TaskListBaseFragment {

	public V63TaskReadListFragment() {
		// Set in the constructor so the status key is in place before the base class's
		// onActivityCreated runs.
		currentStatusKey = "mypieces";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 首次加载：按钮和第一页
		setInitData(getActivity());
		progressDlg.show();
		isSearchWithCondition = false;
		currentStartLine = 1;
		// Paging restarts at row 1 without a search condition, and the empty string means no
		// search text.
		dp.getTaskListandButtonList(currentStatusKey, "", getCurrentDate(), currentStartLine, pageSize, ACTION_GET_BUTTON);
	}
}
