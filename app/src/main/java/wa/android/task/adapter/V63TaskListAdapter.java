/*
 * Backs an expandable list whose groups are V63TaskGroupVO items. Group rows show the group name;
 * child rows show the item's "title" and, below it, its "submitter" and "date" values. Counts and
 * items are read straight from the list passed in, so changes to it appear on the next refresh.
 */
package wa.android.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import wa.android.v63task.data.V63TaskGroupVO;

/**
 * The groups of a task list and their tasks: a task's title, then who sent it and when.
 */
public class V63TaskListAdapter extends BaseExpandableListAdapter {

	private final Context context;
	private final List<V63TaskGroupVO> groups;

	public V63TaskListAdapter(Context context, List<V63TaskGroupVO> groups) {
		this.context = context;
		this.groups = groups;
	}

	public int getGroupCount() {
		return groups.size();
	}

	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getItems().get(childPosition);
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Ids are just positions, so they do not stay stable when the list changes.
	 */
	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private int dp(int dp) {
		// Converts dp to pixels by screen density, truncating: dp(36) is 72 px at density 2 and 54
		// px at density 1.5.
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Group rows reuse a recycled TextView when one is given.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setPadding(dp(36), dp(6), dp(8), dp(6));
		view.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
		view.setTextColor(Color.rgb(0x66, 0x66, 0x66));
		view.setText(groups.get(groupPosition).getGroupName());
		return view;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		V63TaskGroupVO group = groups.get(groupPosition);
		// Child rows are built anew on each call; convertView is not reused here.
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.VERTICAL);
		row.setPadding(dp(12), dp(8), dp(12), dp(8));
		TextView title = new TextView(context);
		title.setTextColor(Color.BLACK);
		title.setTextSize(16);
		title.setText(group.getItemValue(childPosition, "title"));
		TextView info = new TextView(context);
		info.setTextColor(Color.rgb(0x66, 0x66, 0x66));
		// Submitter and date are joined by two spaces on one line under the title.
		info.setText(group.getItemValue(childPosition, "submitter") + "  " + group.getItemValue(childPosition, "date"));
		row.addView(title);
		row.addView(info);
		return row;
	}
}
