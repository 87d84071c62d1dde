/*
 * Stores the poll service's on/off switch through PreferencesUtil and starts or stops
 * WAPollService to match.
 */
package wa.android.libs.poll;

import android.content.Context;
import android.content.Intent;

import wa.android.common.utils.PreferencesUtil;

/**
 * The poll service's switch.
 */
public class WAPollConfigUtil {

	private static final String KEY = "WAPollServiceRunning";

	public static boolean isServiceRunning(Context context) {
		// Only the exact string "false" means off, so an unset key ("") reads as on.
		return !PreferencesUtil.readPreference(context, KEY).equals("false");
	}

	/** Stores the switch and starts or stops the service. */
	public static void setServiceRunning(Context context, boolean running) {
		// Written before startService so the service's own check sees the new value.
		PreferencesUtil.writePreference(context, KEY, String.valueOf(running));
		Intent intent = new Intent(context, WAPollService.class);
		if (running) {
			context.startService(intent);
		} else {
			context.stopService(intent);
		}
	}
}
