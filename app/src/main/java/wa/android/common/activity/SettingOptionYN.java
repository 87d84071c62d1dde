/*
 * Builds a switch row for one boolean preference. getView reads the stored value, draws the on or
 * off image and registers this object for clicks; onClick then writes checkState back under the
 * same key, so getView must run first.
 */
package wa.android.common.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.Serializable;

import wa.android.app.task.R;
import wa.android.common.utils.PreferencesUtil;

/**
 * A yes/no setting row kept in the preference settingKey; it is on unless "false" is stored.
 */
public class SettingOptionYN implements Serializable, View.OnClickListener {

	private static final long serialVersionUID = 1L;

	public interface SettingOptionYNListener {
		void onSettingOptionChanged(boolean newState);
	}

	private final String settingKey;
	private String des;
	/**
	 * transient: the listener and the button belong to one shown screen and are left out when the
	 * object is serialized.
	 */
	private transient SettingOptionYNListener listener;
	protected transient Button checkbox;
	/**
	 * True unless the preference reads exactly "false"; set only in getView.
	 */
	protected boolean checkState;
	protected int backGroundY;
	protected int backGroundN;

	public SettingOptionYN(String settingKey) {
		this.settingKey = settingKey;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setSettingOptionYNListener(SettingOptionYNListener listener) {
		this.listener = listener;
	}

	public View getView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_setting_option_yn, null);
		checkbox = (Button) view.findViewById(R.id.setting_option_yn_checkbox);
		// Any other stored value counts as on. If readPreference returned null, the equals call
		// would throw here.
		checkState = !PreferencesUtil.readPreference(context, settingKey).equals("false");
		backGroundY = R.drawable.cell_ic_switchon;
		backGroundN = R.drawable.cell_ic_switchoff;
		checkbox.setBackgroundResource(checkState ? backGroundY : backGroundN);
		checkbox.setOnClickListener(this);
		((TextView) view.findViewById(R.id.setting_option_yn_text)).setText(des);
		return view;
	}

	/** Stores the current state. */
	public void onClick(View v) {
		// "" + checkState writes "true" or "false", the same text getView compares against.
		PreferencesUtil.writePreference(v.getContext(), settingKey, "" + checkState);
	}
}
