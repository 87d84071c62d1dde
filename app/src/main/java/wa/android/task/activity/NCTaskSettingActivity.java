/*
 * Shows the settings screen, whose panel holds the single view that PollServiceSettingOption
 * builds for this app's package.
 */
package wa.android.task.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import wa.android.app.task.R;
import wa.android.common.activity.BaseActivity;
import wa.android.libs.poll.PollServiceSettingOption;

/**
 * The settings tab: the switch of the poll service.
 */
public class NCTaskSettingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tasksetting);
		LinearLayout panel = (LinearLayout) findViewById(R.id.setting_panel);
		panel.addView(new PollServiceSettingOption(this, getPackageName()).getView(this));
	}
}
