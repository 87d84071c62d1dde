/*
 * Takes a search string from the text box (by the search button or the keyboard's search action)
 * or from a tapped history line. It records the string in the history list and finishes with it as
 * the result.
 */
package wa.android.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import wa.android.app.task.R;
import wa.android.common.activity.BaseActivity;
import wa.android.libs.historylist.HistoryListView;
import wa.android.libs.historylist.OnHistoryItemClickListener;

/**
 * Task search: a search, or a line picked from the history of searches, returns result code 1
 * with "searchStr" ("" for "all").
 */
public class TaskSearchActivity extends BaseActivity implements OnHistoryItemClickListener {

	private EditText searchEditText;
	private HistoryListView historyListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_task_search);
		searchEditText = (EditText) findViewById(R.id.search_editText);
		historyListView = (HistoryListView) findViewById(R.id.search_listview);
		// History entries are stored and read under the key "task".
		historyListView.setStoreKey("task");
		historyListView.setOnHistoryItemClick(this);
		findViewById(R.id.search_text).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The text is trimmed, so blanks alone become the empty string.
				search(searchEditText.getText().toString().trim());
			}
		});
		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is consumed; other editor actions return false, so the
				// default handling runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search(searchEditText.getText().toString().trim());
					return true;
				}
				return false;
			}
		});
	}

	public void onHistoryItemClick(String str) {
		search(str);
	}

	private void search(String str) {
		// The string is recorded before the screen finishes; strings picked from the history also
		// pass through addHistory.
		historyListView.addHistory(str);
		setResult(1, new Intent().putExtra("searchStr", str));
		finish();
	}
}
