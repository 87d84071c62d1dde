package wa.android.common.utils;

import android.content.Context;

/**
 * The app's one preferences file; every value is a string and an unset key reads as "".
 */
public class PreferencesUtil {

	public static final String PREFERENCES_NAME = "wa_preferences";

	public static String readPreference(Context context, String key) {
		// Every caller shares one file, so a key name can collide across modules.
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void writePreference(Context context, String key, String value) {
		// commit writes synchronously on the calling thread, so each call is one disk write.
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
