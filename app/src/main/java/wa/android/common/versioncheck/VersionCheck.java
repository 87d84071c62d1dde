/*
 * Shows an update dialog naming the version held by the App's VersionInfo, and lets the user
 * silence it for that version.
 */
package wa.android.common.versioncheck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import wa.android.app.task.R;
import wa.android.common.App;
import wa.android.common.utils.PreferencesUtil;

/**
 * 新版本提示
 */
public class VersionCheck {

	private final Activity activity;

	public VersionCheck(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Names the new version; "no longer remind" stores it under "lastest_version" so it is not
	 * shown again.
	 */
	public void popAlert() {
		// Final so the button listener stores exactly the version that the message showed.
		final String version = ((App) activity.getApplication()).getVersionInfo().getInfo().getVersonCode();
		new AlertDialog.Builder(activity).setTitle(R.string.appupdate)
				.setMessage(activity.getString(R.string.forupdate) + " " + version)
				.setPositiveButton(R.string.nolongerremind, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Goes through PreferencesUtil into the app's shared preferences file;
						// Cancel has a null listener and stores nothing.
						PreferencesUtil.writePreference(activity, "lastest_version", version);
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
