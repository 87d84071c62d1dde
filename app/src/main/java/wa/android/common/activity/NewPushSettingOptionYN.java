/*
 * Binds one boolean preference to an on/off switch row. getView inflates the row, reads the value
 * stored under settingKey to choose the initial state and drawable, and registers this object as
 * the click handler. onClick relies on the checkbox and drawables that getView sets, so getView
 * must run first. The listener is optional.
 */
package wa.android.common.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import wa.android.common.R;
import wa.android.common.utils.PreferencesUtil;

public class NewPushSettingOptionYN extends SettingOptionYN implements
		View.OnClickListener {
	private static final long serialVersionUID = 2L;
	/**
	 * The same key is passed to the parent and kept here for reading and writing the preference.
	 */
	private String settingKey = null;
	private Context context = null;
	protected Button checkbox = null;
	protected boolean checkState = false;
	private SettingOptionYNListener listener = null;
	protected int backGroundY;//checked on
	protected int backGroundN;//checked off
	
	public NewPushSettingOptionYN(Context context, String settingKey) {
		super(settingKey);
		this.context = context;
		this.settingKey = settingKey;
	}

	public void setSettingOptionYNListener(
			SettingOptionYN.SettingOptionYNListener listener) {
		this.listener = listener;
	}


	public android.view.View getView(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.layout_setting_option_yn_new, null, true);
		checkbox = (Button) view.findViewById(R.id.setting_option_yn_checkbox);
		String keyValue = PreferencesUtil.readPreference(context, settingKey);
		// The switch is off only if the stored text is exactly "false"; any other stored text,
		// such as "true", turns it on.
		checkState = !keyValue.equals("false");
		checkbox.setOnClickListener(this);
		backGroundY = R.drawable.cell_ic_switchon;
		backGroundN = R.drawable.cell_ic_switchoff;
		checkbox.setBackgroundResource(checkState ? backGroundY : backGroundN);
		TextView text = (TextView) view.findViewById(R.id.setting_option_yn_text);
		// Row text is fixed at 16sp.
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		text.setText(getDes());
		return view;
	}


	public void onClick(View v) {
		// A click flips the state, stores it, redraws the switch and tells the listener.
		checkState = !checkState;
		// Stores "true" or "false", the text that getView reads back to restore the state.
		PreferencesUtil.writePreference(context, settingKey, "" + checkState);
		checkbox.setBackgroundResource(checkState ? backGroundY : backGroundN);
		if (listener != null) {
			listener.onSettingOptionChanged(checkState);
		}
	}

}
