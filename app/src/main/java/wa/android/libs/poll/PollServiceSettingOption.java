/*
 * Yes/no setting that turns the poll service on or off through WAPollConfigUtil, accepting a
 * change only when more than 5 seconds have passed since the last accepted one.
 */
package wa.android.libs.poll;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import wa.android.common.activity.SettingOptionYN;

public class PollServiceSettingOption extends SettingOptionYN implements
		SettingOptionYN.SettingOptionYNListener {

	private static final long serialVersionUID = -4278188154206570434L;
	private Context context = null;
	/**
	 * Time of the last accepted click; starting at 0 lets the first click pass.
	 */
	long startTime = 0;

	public PollServiceSettingOption(Context context, String appid) {
		super(appid + "PollConfig");
		this.context = context;
		this.setDes(context.getResources().getText(R.string.enable_poll_service)
				.toString());
		this.setSettingOptionYNListener(this);
	}

	@Override
	public void onSettingOptionChanged(boolean newState) {
		// checkbox and both backgrounds are inherited; the picture is updated to the new state
		// before the service is switched.
		checkbox.setBackgroundResource(newState ? backGroundY : backGroundN);
		WAPollConfigUtil.setServiceRunning(context, newState);
	}

	@Override
	public void onClick(View v) {
		// 两次修改之间至少间隔5秒
		if (System.currentTimeMillis() - startTime > 5000) {
			// Accepted clicks restart the window: after one at 10000 ms, a click at 15000 ms is
			// refused and one at 15001 ms is accepted.
			startTime = System.currentTimeMillis();
			// The state flips before super.onClick, so it and onSettingOptionChanged both see the
			// new value.
			checkState = !checkState;
			super.onClick(v);
			onSettingOptionChanged(checkState);
		} else {
			// A refused click leaves both startTime and the state unchanged.
			Toast.makeText(context, "请5秒后再修改设置", Toast.LENGTH_SHORT).show();
		}
		
	}
}
