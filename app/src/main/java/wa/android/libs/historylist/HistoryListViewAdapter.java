/*
 * Exposes the history list to the ListView by passing every call to an ArrayAdapter built on that
 * same list object with the platform one-line item layout. Changes to the list appear once the
 * owner calls notifyDataSetChanged on this adapter, which is the one registered with the view.
 */
package wa.android.libs.historylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.List;

class HistoryListViewAdapter extends BaseAdapter {
	private ArrayAdapter<String> arrayAdapter;
	
	public HistoryListViewAdapter(Context context, List<String> history) {
		arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,history);
	}

	@Override
	public int getCount() {
		return arrayAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return arrayAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The wrapped ArrayAdapter returns the position as the id.
		return arrayAdapter.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return arrayAdapter.getView(position, convertView, parent);
	}

}
