package wa.android.pushbadge.utils;

import android.app.Notification;
import android.content.Context;

/**
 * A launcher's own way to show the app's badge; each call is true when it took.
 */
public interface BadgeManager {
	/**
	 * num is the count to show; clearBadgeCount sets it to none.
	 */
	boolean setBadgeCount(Context context, Notification noti, int num);

	boolean clearBadgeCount(Context context, Notification noti);

	/**
	 * For launchers that take a count without a notification.
	 */
	boolean setBadgeCountWithOutNotification(Context context, int num);
}
