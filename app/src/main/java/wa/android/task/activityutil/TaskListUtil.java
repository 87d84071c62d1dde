/*
 * Turns a bar control into a search entry point: when the flag is set the control is shown and a
 * click opens TaskSearchActivity through the given fragment, otherwise the control is hidden.
 */
package wa.android.task.activityutil;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import wa.android.module.task.R;
import wa.android.task.activity.TaskSearchActivity;

/**
 * activity 的一些方法
 * 
 */
public class TaskListUtil {

	/**
	 * 定制右button的点击事件
	 * 
	 * @param button
	 * @param barButtonItemVisibility
	 * @param context
	 * @param fragment
	 */
	public static void setRightBtnListener(final Button button, boolean barButtonItemVisibility,
	        final Context context, final Fragment fragment) {
		// When the flag is false the control is made INVISIBLE, so it still keeps its layout space
		// and gets no listener.
		if (barButtonItemVisibility) {
			button.setVisibility(View.VISIBLE);
			button.setBackgroundResource(R.drawable.nav_btn_ic_search_norm);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(context, TaskSearchActivity.class);
					// Starting from the fragment with request code 0 sends the result to that
					// fragment's onActivityResult.
					fragment.startActivityForResult(i, 0);
				}
			});
		} else
			button.setVisibility(View.INVISIBLE);

	}

	/**
	 * Same behaviour for a RelativeLayout, except that it keeps the layout's own background.
	 */
	public static void setRightBtnListener(final RelativeLayout button, boolean barButtonItemVisibility,
	        final Context context, final Fragment fragment) {
		if (barButtonItemVisibility) {
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(context, TaskSearchActivity.class);
					fragment.startActivityForResult(i, 0);
				}
			});
		} else
			button.setVisibility(View.INVISIBLE);

	}

}
