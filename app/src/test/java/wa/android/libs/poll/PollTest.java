/*
 * Robolectric tests of polling: the settings switch that turns WAPollService on and off, the
 * service posting the unhandled count as a notification and badge, and that notification leading
 * back to the task list. ServerFixture, used as a JUnit rule, supplies the application as fx.app
 * and a login step. The service is driven by a ServiceController, and its notification's saved
 * intent is replayed into WelcomeActivity, both while logged in and after a failed login.
 */
package wa.android.libs.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wa.android.testutil.ServerFixture.waitFor;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import wa.android.app.task.R;
import wa.android.common.activity.WelcomeActivity;
import wa.android.common.utils.PreferencesUtil;
import wa.android.task.activity.NCTaskSettingActivity;
import wa.android.task.activity.V63TaskListGroupActivity;
import wa.android.testutil.HuaweiLauncher;
import wa.android.testutil.ServerFixture;

@RunWith(RobolectricTestRunner.class)
public class PollTest {

	@Rule
	public ServerFixture fx = new ServerFixture();

	@Test
	public void theSwitchFlipsStoresRedrawsAndStartsOrStopsTheServiceButNotTwiceIn5Seconds() {
		// In a fresh fixture the switch starts on.
		Activity settings = Robolectric.buildActivity(NCTaskSettingActivity.class).setup().get();
		View checkbox = settings.findViewById(R.id.setting_option_yn_checkbox);
		assertEquals(R.drawable.cell_ic_switchon, shadowOf(checkbox.getBackground()).getCreatedFromResId());

		// Turning polling off stores "false" under the package name plus PollConfig, clears the
		// running flag, swaps to the off drawable and stops WAPollService.
		checkbox.performClick();
		assertFalse(WAPollConfigUtil.isServiceRunning(fx.app));
		assertEquals("false", PreferencesUtil.readPreference(fx.app, fx.app.getPackageName() + "PollConfig"));
		assertEquals(R.drawable.cell_ic_switchoff, shadowOf(checkbox.getBackground()).getCreatedFromResId());
		assertEquals(WAPollService.class.getName(), shadowOf(fx.app).getNextStoppedService().getComponent().getClassName());

		// A second click straight after is refused with a toast asking the user to wait 5 seconds,
		// and the service stays off.
		checkbox.performClick();
		assertEquals("请5秒后再修改设置", ShadowToast.getTextOfLatestToast());
		assertFalse(WAPollConfigUtil.isServiceRunning(fx.app));

		// A new settings screen reads the stored "false" and shows the off drawable. Its first
		// click is accepted and starts the service again, so the earlier refusal does not carry
		// over to this screen.
		Activity again = Robolectric.buildActivity(NCTaskSettingActivity.class).setup().get();
		View off = again.findViewById(R.id.setting_option_yn_checkbox);
		assertEquals(R.drawable.cell_ic_switchoff, shadowOf(off.getBackground()).getCreatedFromResId());
		off.performClick();
		assertTrue(WAPollConfigUtil.isServiceRunning(fx.app));
		assertEquals(WAPollService.class.getName(), shadowOf(fx.app).getNextStartedService().getComponent().getClassName());
	}

	/**
	 * Returns the first notification the app has posted, or null while there is none, so waitFor
	 * can poll on it.
	 */
	private Notification posted() {
		NotificationManager manager = (NotificationManager) fx.app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0);
	}

	@Test
	public void aPollPostsTheUnhandledCountAndOffItStops() {
		// Logs in first, then installs HuaweiLauncher, whose badges list records each badge count
		// that is set.
		fx.login("zhangsan", "123456");
		HuaweiLauncher.install();
		ServiceController<WAPollService> service = Robolectric.buildService(WAPollService.class).create();
		service.startCommand(0, 1);
		waitFor(() -> posted() != null);
		// The count of 35 is both the notification number and the only badge set.
		assertEquals(35, posted().number);
		assertEquals(List.of(35), HuaweiLauncher.badges);

		// With the running flag cleared, the next start command makes the service stop itself.
		WAPollConfigUtil.setServiceRunning(fx.app, false);
		service.startCommand(0, 2);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void openingFromTheNotificationReloadsTheListNowOrAfterLogin() {
		fx.login("zhangsan", "123456");
		ServiceController<WAPollService> service = Robolectric.buildService(WAPollService.class).create();
		service.startCommand(0, 1);
		waitFor(() -> posted() != null);
		// Unwraps the notification's content PendingIntent to the intent it would launch, then
		// destroys the service so that only that intent drives the rest of the test.
		Intent open = shadowOf(posted().contentIntent).getSavedIntent();
		service.destroy();

		// A task list is already open, and idling lets its startup work finish before the
		// notification is followed.
		ActivityController<V63TaskListGroupActivity> list = Robolectric.buildActivity(V63TaskListGroupActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// While logged in, the welcome screen goes straight on to the task list, leaves
		// intentServiceStart unset and sets isrefreshlistfrompush to "true", which the open list
		// resets to "false" on its next resume.
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, open).setup().get();
		assertEquals(V63TaskListGroupActivity.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertNull(fx.app.intentServiceStart);
		assertEquals("true", fx.app.getGlobalVariables("isrefreshlistfrompush"));
		list.pause().resume();
		assertEquals("false", fx.app.getGlobalVariables("isrefreshlistfrompush"));
		list.pause().stop().destroy();

		// After a login with the wrong password, following the notification instead records
		// pushtohandle=true in the pushflag preferences.
		fx.login("zhangsan", "wrong");
		welcome = Robolectric.buildActivity(WelcomeActivity.class, open).setup().get();
		assertTrue(fx.app.getSharedPreferences("pushflag", Context.MODE_PRIVATE).getBoolean("pushtohandle", false));
		// The global is set to "false" first so the change is visible. Creating a list then
		// consumes the stored flag: it clears pushtohandle and sets isrefreshlistfrompush to
		// "true".
		fx.app.addGlobalVariable("isrefreshlistfrompush", "false");
		Robolectric.buildActivity(V63TaskListGroupActivity.class).create();
		assertFalse(fx.app.getSharedPreferences("pushflag", Context.MODE_PRIVATE).getBoolean("pushtohandle", false));
		assertEquals("true", fx.app.getGlobalVariables("isrefreshlistfrompush"));
	}
}
