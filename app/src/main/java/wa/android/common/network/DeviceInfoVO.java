package wa.android.common.network;

import java.util.Locale;

public class DeviceInfoVO {

	/**
	 * The device's language as language-country, e.g. "zh-CN".
	 */
	public static String getLanguageString() {
		Locale locale = Locale.getDefault();
		// A locale with no country gives a trailing dash, such as "en-".
		return locale.getLanguage() + "-" + locale.getCountry();
	}
}
