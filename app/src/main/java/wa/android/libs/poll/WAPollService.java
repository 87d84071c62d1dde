/*
 * onStartCommand posts the poll runnable on a main-looper handler. Each poll re-reads the switch
 * and sends a getUnhandledTaskCount action under "WA00002" to the local servlet; both answer
 * callbacks post the next poll after interval(), which keeps the loop going. A successful answer's
 * counts are summed and passed to showCount, which posts or cancels the single notification and
 * badge, and onDestroy removes any pending run.
 */
package wa.android.libs.poll;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Map;

import wa.android.app.task.R;
import wa.android.common.activity.WelcomeActivity;
import wa.android.common.network.Network;
import wa.android.common.network.RequestListener;
import wa.android.common.network.WAReqActionVO;
import wa.android.common.network.WARequestVO;
import wa.android.common.network.WAResActionVO;
import wa.android.common.network.WAResStructVO;
import wa.android.common.network.login.SavedLoginConfig;
import wa.android.common.utils.PreferencesUtil;
import wa.android.constants.CommonServers;
import wa.android.pushbadge.utils.BadgeNotificationUtil;

/**
 * While its switch is on, asks the server at an interval how many tasks wait for the user (with
 * the poll session saved at login) and shows them in a notification with the count as the
 * launcher badge. The notification opens the app on the list.
 */
public class WAPollService extends Service {

	/** Preference holding the interval in milliseconds; five minutes when unset. */
	public static final String INTERVAL_KEY = "WAPollInterval";
	private static final String CHANNEL = "wa_poll";
	private static final int NOTIFICATION_ID = 0;

	/**
	 * Main looper, so each poll starts on the main thread and a pending run can be removed with
	 * removeCallbacks.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable poll = new Runnable() {
		public void run() {
			poll();
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Removes any pending poll so repeated starts keep one loop instead of stacking several.
		handler.removeCallbacks(poll);
		if (!WAPollConfigUtil.isServiceRunning(this)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		handler.post(poll);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(poll);
		super.onDestroy();
	}

	private long interval() {
		String value = PreferencesUtil.readPreference(this, INTERVAL_KEY);
		// Unset means 5 * 60 * 1000 = 300000 ms; otherwise the stored text is parsed as
		// milliseconds.
		return value.length() == 0 ? 5 * 60 * 1000L : Long.parseLong(value);
	}

	private void poll() {
		// Checked on every tick, so a switch turned off ends the loop at its next run without
		// rescheduling.
		if (!WAPollConfigUtil.isServiceRunning(this)) {
			stopSelf();
			return;
		}
		WAReqActionVO action = WAReqActionVO.createCommonActionVO("getUnhandledTaskCount");
		action.addPar("servicelogininfo", SavedLoginConfig.getInstance(this).getLoginSession4Poll());
		WARequestVO request = new WARequestVO(new RequestListener() {
			public void onRequested(WARequestVO vo) {
				WAResActionVO res = vo.getReqActionVO("WA00002", 0).resActionVO;
				// Only flag 0 updates the count; any other answer leaves the notification as it
				// was.
				if (res != null && res.flag == 0) {
					int count = 0;
					for (WAResStructVO struct : res.responseList) {
						// Each service code's first resdata entry is a map whose "count" is read
						// as text and parsed; counts 3 and 4 give 7.
						Map result = (Map) struct.returnValue.get(0);
						count += Integer.parseInt(String.valueOf(result.get("count")));
					}
					showCount(count);
				}
				// Rescheduled whether or not the answer succeeded, so polling continues.
				handler.postDelayed(poll, interval());
			}

			public void onRequestFailed(int code) {
				handler.postDelayed(poll, interval());
			}
		});
		request.addWAActionVO("WA00002", action);
		Network.getInstance(this).requestSilence(CommonServers.getServerAddress(this) + CommonServers.SERVER_SERVLET_LOCAL,
				request);
	}

	private void showCount(int count) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Zero or less removes the notification and clears the badge instead of showing 0.
		if (count <= 0) {
			manager.cancel(NOTIFICATION_ID);
			BadgeNotificationUtil.clearBadge(this, null);
			return;
		}
		// Channels exist only from API 26, and creating the same id again does not add a second
		// one.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name),
					NotificationManager.IMPORTANCE_DEFAULT));
		}
		Intent open = new Intent(this, WelcomeActivity.class);
		open.putExtra("frompush", true);
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pending = PendingIntent.getActivity(this, 0, open,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, CHANNEL)
				: new Notification.Builder(this);
		// setNumber caps at 99 while the text and badge keep the real count: 120 gives number 99
		// and "120" elsewhere.
		Notification notification = builder.setSmallIcon(R.drawable.app_icon).setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.todo) + " " + count).setNumber(Math.min(count, 99))
				.setContentIntent(pending).setAutoCancel(true).build();
		BadgeNotificationUtil.setNotificationWithBadge(this, notification, String.valueOf(count));
		// The fixed id makes each poll replace the previous notification.
		manager.notify(NOTIFICATION_ID, notification);
	}
}
