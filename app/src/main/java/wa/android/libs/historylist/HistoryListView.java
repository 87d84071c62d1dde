/*
 * Shows a short list of recently used strings, newest first, with the localized "all" label always
 * kept as the last item. The strings live in the host activity's private preferences, under keys
 * built from a hashed prefix plus an index. They are loaded when the view is attached with an
 * empty list or when setStoreKey changes the prefix, and they are written back when the view is
 * detached. addHistory moves or inserts entries, and a tap passes the chosen string, or "" for
 * "all", to the registered listener.
 */
package wa.android.libs.historylist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.LinkedList;

import wa.android.common.libs.R;

public class HistoryListView extends ListView implements AdapterView.OnItemClickListener {
	private static final String PREFERENCE_PRE_KEY = "history_list";
	/**
	 * Number of stored entries; the in-memory list holds one more item for the "all" label.
	 */
	private static final int HISTORY_LENGTH = 5;
	private LinkedList<String> history;
	private HistoryListViewAdapter adapter;
	private SharedPreferences preferences;
	private String pre_key;
	private Activity mActivity;
	private OnHistoryItemClickListener listener;
	private String strStoreKey;

	public HistoryListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public HistoryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public HistoryListView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// getPreferences belongs to Activity, so any other context is rejected.
		if (context instanceof Activity)
			mActivity = (Activity) context;
		else
			throw new RuntimeException("historylistview只能在activity下使用");
		preferences = mActivity.getPreferences(Activity.MODE_PRIVATE);
		history = new LinkedList<String>();
		adapter = new HistoryListViewAdapter(mActivity, history);
		pre_key = PREFERENCE_PRE_KEY.hashCode()+"";
		// Calls super because the overrides below throw.
		super.setAdapter(adapter);
		super.setOnItemClickListener(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (history.size() == 0) {
			initHistoryData();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		storeHistory();
	}

	public void setStoreKey(String strKey){
		strStoreKey = strKey;
		// Each store key gives a separate history; switching reloads at once, so entries not yet
		// stored under the old key are discarded.
		pre_key = (PREFERENCE_PRE_KEY+strStoreKey).hashCode()+"";
		initHistoryData();
	}
	
	public void setOnHistoryItemClick(OnHistoryItemClickListener listener) {
		this.listener = listener;
	}

	private void initHistoryData() {
		history.clear();
		for (int i = 0; i < HISTORY_LENGTH; i++) {
			// Reads keys pre_key+"0" through pre_key+"4" and stops at the first missing one, so
			// stored entries must be contiguous from index 0.
			String strHistory = preferences.getString(pre_key + i, null);
			if (strHistory == null)
				break;
			history.add(strHistory);
		}
		history.add(getContext().getString(R.string.all));
		adapter.notifyDataSetChanged();
	}

	private void storeHistory() {
		SharedPreferences.Editor edit = preferences.edit();  
		// Stops before the last item so the "all" label is never saved.
		for (int i = 0; i < history.size()-1; i++) {
			edit.putString(pre_key+i, history.get(i));
		}
		edit.commit();
	}

	public void addHistory(String strHistory) {
		// Empty input and the "all" label itself are ignored, so "all" stays last and unique.
		if(strHistory == null || "".equals(strHistory)||getResources().getString(R.string.all).equals(strHistory)){
			return;
		}
		int index = history.indexOf(strHistory);
		if(index>=0){
			String temp = history.remove(index);
			history.addFirst(temp);
		}else{
			history.addFirst(strHistory);
			// The limit is five entries plus "all": with [a,b,c,d,e,all], adding f gives seven
			// items and removes index 5 (e), leaving [f,a,b,c,d,all].
			if(history.size()>HISTORY_LENGTH+1)
				history.remove(history.size()-2);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	@Deprecated
	public void setAdapter(ListAdapter adapter) {
		throw new RuntimeException("不要在HistoryListView中调用setAdapter");
	}
	
	@Override
	@Deprecated
	public void setOnItemClickListener(OnItemClickListener listener) {
		throw new RuntimeException("不要在HistoryListView中调用setOnItemClickListener");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (listener != null) {
			String str = (String) parent.getItemAtPosition(position);
			if(getResources().getString(R.string.all).equals(str)){
				// Selecting "all" is reported to the listener as an empty string.
				str =  "";
			}
			
			listener.onHistoryItemClick(str);
		}
	}
}
