/*
 * Supplies one text tab per task status, plus a trailing settings tab when inApp is false; the
 * position decides which. The position set by setFocusAt is drawn in blue and the others in gray.
 * getItem and setFocusAt both map positions past the last status to SETTING.
 */
package wa.android.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import wa.android.module.v63task.R;
import wa.android.v63task.data.TaskStatusListVO;

/**
 * The tabs of the list screen: one per status, and a settings tab unless the list runs inside
 * another app.
 */
public class BottomGridViewAdapter extends BaseAdapter {

	public static final String SETTING = "setting";

	private final Context context;
	private final TaskStatusListVO statuslist;
	private final boolean inApp;
	private int focus = 0;

	public BottomGridViewAdapter(Context context, TaskStatusListVO statuslist, boolean inApp) {
		this.context = context;
		this.statuslist = statuslist;
		this.inApp = inApp;
	}

	public int getCount() {
		// With 3 statuses and inApp false this gives 4, and position 3 is the settings tab; with
		// inApp true it gives 3.
		return statuslist.getTaskstatuslist().size() + (inApp ? 0 : 1);
	}

	public Object getItem(int position) {
		return position < statuslist.getTaskstatuslist().size() ? statuslist.getTaskstatuslist().get(position) : SETTING;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Marks the tab and returns its status id, "setting" for the settings tab.
	 */
	public String setFocusAt(int position) {
		// Only the field changes; the new color appears when the grid next calls getView for its
		// tabs.
		focus = position;
		return position < statuslist.getTaskstatuslist().size() ? statuslist.getTaskstatuslist().get(position).getId() : SETTING;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled TextView is reused; any other view is replaced by a new TextView.
		TextView tab = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		tab.setGravity(Gravity.CENTER);
		// This is 12 dp of vertical padding in pixels, e.g. 24 px at density 2.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		tab.setPadding(0, padding, 0, padding);
		tab.setText(position < statuslist.getTaskstatuslist().size() ? statuslist.getTaskstatuslist().get(position).getName()
				: context.getString(R.string.setting));
		tab.setTextColor(position == focus ? context.getResources().getColor(R.color.list_text_blue) : Color.rgb(0x66, 0x66, 0x66));
		return tab;
	}
}
