/*
 * Sets the badge through the Huawei launcher's content provider. Every BadgeManager method sends
 * through setHuaweiBadge, which passes the package, a fixed launcher class and the count. Clearing
 * sends 0, and the Notification is never used. Each method returns true unless the call throws,
 * and that result is what lets BadgeNotificationUtil pick and cache this manager.
 */
package wa.android.pushbadge.utils;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * <p>
 * Description: 华为角标设置，系统兼容情况未知;
 * </p> 
 */

public class HuaweiBadgeManager implements BadgeManager {
	@Override
	public boolean setBadgeCount(Context context, Notification noti, int num) {
		boolean success = false;
		try {
			setHuaweiBadge(context, num);
			success = true;
		} catch (Exception e) {
			success = false;
		}
		return success;
	}

	@Override
	public boolean clearBadgeCount(Context context, Notification noti) {
		boolean success = false;
		try {
			setHuaweiBadge(context, 0);
			success = true;
		} catch (Exception e) {
			success = false;
		}
		return success;
	}

	@Override
	public boolean setBadgeCountWithOutNotification(Context context, int num) {
		boolean success = false;
		try {
			setHuaweiBadge(context, num);
			success = true;
		} catch (Exception e) {
			success = false;
		}
		return success;
	}

	private static void setHuaweiBadge(Context context, int num) {
		// The badge is tied to this fixed component name, not to a name read from the running app.
		String launcherClassName = "wa.android.common.activity.WelcomeActivity"; // 入口Activity的名称
		Bundle localBundle = new Bundle();
		localBundle.putString("package", context.getPackageName());
		localBundle.putString("class", launcherClassName);
		localBundle.putInt("badgenumber", num);
		// On a device without this provider authority the call throws; the callers catch that and
		// turn it into false.
		context.getContentResolver().call(
				Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
				"change_badge", null, localBundle);
	}
}
