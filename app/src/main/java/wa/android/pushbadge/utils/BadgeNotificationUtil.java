/*
 * Applies an app-icon badge count through whichever vendor BadgeManager works on the device. Until
 * one is chosen, each method tries the candidates in list order and caches the first whose call
 * returns true in the shared static nowBadgeManager. Later calls go straight to that manager and
 * ignore its result. If every candidate returns false, nothing is cached and the next call tries
 * the whole list again.
 */
package wa.android.pushbadge.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配不同厂商的角标接口
 */
public class BadgeNotificationUtil {
	/**
	 * List order is the trial order, so an earlier entry wins whenever more than one reports
	 * success.
	 */
	static List<BadgeManager> bms = new ArrayList<BadgeManager>();

	static {
		// 将已经实现的bm展现到此处，新增时在此处添加
		bms.add(new MiuiV6BadgeManager());
		bms.add(new SumsungBadgeManager());
		bms.add(new HuaweiBadgeManager());
	}

	// 如果有了实例,下次直接调用实例即可;这样不需要每次都遍历一边bms;
	static BadgeManager nowBadgeManager = null;

	/**
	 * Constructor of <code>BadgeNotificationUtil</code>.
	 * 
	 */
	private BadgeNotificationUtil() {
	};

	/**
	  *
	  *<p>Description: 设置角标并发出通知</p>
	  * @param context
	  * @param noti
	  * @param badgeCount
	  */
	public static void sendNotificationWithBadge(Context context,
			Notification noti, int badgeCount) {
		// Ask for the service before the badge is set, because the manager may change noti before
		// it is posted.
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (nowBadgeManager == null) {
			// 没有确定一个BadgeManager，进行以此适配
			for (int i = 0, size = bms.size(); i < size; i++) {
				BadgeManager bm = bms.get(i);
				boolean now = bm.setBadgeCount(context, noti, badgeCount);
				if (now) {
					nowBadgeManager = bm;
					break;
				}
			}
		} else {
			// 已近生成过弹窗版本,不用进行适配，直接使用
			nowBadgeManager.setBadgeCount(context, noti, badgeCount);
		}
		// The fixed id 0 means each call replaces the notification this method posted before.
		mNotificationManager.notify(0, noti);
	}

	/**
	  *
	  *<p>Description: 不进行消息弹窗，直接在notification上添加badgecount</p>
	  * @param context
	  * @param noti
	  * @param badgeCount
	  */
	public static void setNotificationWithBadge(Context context,
			Notification noti, int badgeCount) {
		// Same selection as sendNotificationWithBadge, but nothing is posted; the caller must
		// still notify with noti.
		if (nowBadgeManager == null) {
			// 没有确定一个BadgeManager，进行以此适配
			for (int i = 0, size = bms.size(); i < size; i++) {
				BadgeManager bm = bms.get(i);
				boolean now = bm.setBadgeCount(context, noti, badgeCount);
				if (now) {
					nowBadgeManager = bm;
					break;
				}
			}
		} else {
			// 已近生成过弹窗版本,不用进行适配，直接使用
			nowBadgeManager.setBadgeCount(context, noti, badgeCount);
		}
	}

	/**
	 *
	 * <p>
	 * Description: 设置消息角标个数
	 * </p>
	 *
	 * @param context
	 * @param noti
	 * @param badgecount
	 */

	public static void setNotificationWithBadge(Context context,
			Notification noti, String badgecount) {
		// Examples: "150" becomes 99, "7" stays 7, and text that does not parse, such as "abc",
		// falls back to 0.
		int badgeCount = 0;
		try {
			badgeCount = Integer.valueOf(badgecount);
			if (badgeCount > 99) {
				badgeCount = 99;
			}
		} catch (Exception e) {
			badgeCount = 0;
		}
		// A count of zero or below clears the badge instead of setting it.
		if (badgeCount > 0) {
			if (nowBadgeManager == null) {
				// 没有确定一个BadgeManager，进行以此适配
				for (int i = 0, size = bms.size(); i < size; i++) {
					BadgeManager bm = bms.get(i);
					boolean now = bm.setBadgeCount(context, noti, badgeCount);
					if (now) {
						nowBadgeManager = bm;
						break;
					}
				}
			} else {
				// 已近生成过弹窗版本,不用进行适配，直接使用
				nowBadgeManager.setBadgeCount(context, noti, badgeCount);
			}
		} else {
			clearBadge(context, noti);
		}

	}

	/**
	  *
	  *<p>Description: 进行角标消除</p>
	  * @param context
	  * @param noti
	  */
	public static void clearBadge(Context context, Notification noti) {
		// A successful clear can also fix the cached manager, so it decides later set calls too.
		if (nowBadgeManager == null) {
			// 没有确定一个BadgeManager，进行以此适配
			for (int i = 0, size = bms.size(); i < size; i++) {
				BadgeManager bm = bms.get(i);
				boolean now = bm.clearBadgeCount(context, noti);
				if (now) {
					nowBadgeManager = bm;
					break;
				}
			}
		} else {
			// 已近生成过弹窗版本,不用进行适配，直接使用
			nowBadgeManager.clearBadgeCount(context, noti);
		}
	}

	public static void setBadgeCountWithoutNotification(Context context,
			int badgeCount) {
		// Only the upper bound is capped here; unlike the String overload, a zero or negative
		// count is passed on unchanged.
		if (badgeCount > 99) {
			badgeCount = 99;
		}
		if (nowBadgeManager == null) {
			// 没有确定一个BadgeManager，进行以此适配
			for (int i = 0, size = bms.size(); i < size; i++) {
				BadgeManager bm = bms.get(i);
				boolean now = bm.setBadgeCountWithOutNotification(context,
						badgeCount);
				if (now) {
					nowBadgeManager = bm;
					break;
				}
			}
		} else {
			// 已近生成过弹窗版本,不用进行适配，直接使用
			nowBadgeManager.setBadgeCountWithOutNotification(context,
					badgeCount);
		}
	}
}
