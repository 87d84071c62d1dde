package wa.android.pushbadge.utils;

import android.app.Notification;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * MIUI 6 and later: the count rides on the notification's extraNotification; without a
 * notification, or on other systems, it fails.
 */
public class MiuiV6BadgeManager implements BadgeManager {

	public boolean setBadgeCount(Context context, Notification noti, int num) {
		if (noti == null) {
			return false;
		}
		try {
			// The field is looked up on the runtime class of noti, so it must be declared there.
			Field field = noti.getClass().getDeclaredField("extraNotification");
			Object extraNotification = field.get(noti);
			Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
			method.invoke(extraNotification, num);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public boolean clearBadgeCount(Context context, Notification noti) {
		return setBadgeCount(context, noti, 0);
	}

	public boolean setBadgeCountWithOutNotification(Context context, int num) {
		// This system needs a notification to carry the count.
		return false;
	}
}
