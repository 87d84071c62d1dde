/*
 * Publishes the badge count as a broadcast to Samsung's launcher, after first checking that the
 * launcher package is installed.
 */
package wa.android.pushbadge.utils;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Samsung's launcher: the count goes out as its BADGE_COUNT_UPDATE broadcast; where that launcher
 * is absent it fails.
 */
public class SumsungBadgeManager implements BadgeManager {

	private static final String LAUNCHER = "com.sec.android.app.launcher";

	public boolean setBadgeCount(Context context, Notification noti, int num) {
		return setBadgeCountWithOutNotification(context, num);
	}

	public boolean clearBadgeCount(Context context, Notification noti) {
		return setBadgeCountWithOutNotification(context, 0);
	}

	public boolean setBadgeCountWithOutNotification(Context context, int num) {
		try {
			// The lookup only tests that the package is present; a NameNotFoundException means no
			// broadcast is sent and the call reports false.
			context.getPackageManager().getPackageInfo(LAUNCHER, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		intent.putExtra("badge_count", num);
		intent.putExtra("badge_count_package_name", context.getPackageName());
		// The launcher is told this package and a fixed activity class; a count of 0 is what
		// clearBadgeCount sends.
		intent.putExtra("badge_count_class_name", "wa.android.common.activity.WelcomeActivity");
		context.sendBroadcast(intent);
		return true;
	}
}
