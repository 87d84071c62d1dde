/*
 * Robolectric tests of picture replacement. Pressing login with replacement enabled at the server
 * sets up the picture manager and binds PictureManagerService. The service downloads the pictures,
 * asking first on a slow network, and the login screen then shows one. Separate tests check that
 * binding follows repeated start and unbind calls, and that SpeedTest logs a plausible speed.
 * Progress is read back from preference flags and from the service's picreplace.log.
 */
package wa.android.picsreplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wa.android.testutil.ServerFixture.waitFor;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.widget.EditText;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import wa.android.app.task.R;
import wa.android.common.activity.WelcomeActivity1;
import wa.android.common.utils.PreferencesUtil;
import wa.android.picsreplace.network.SpeedTest;
import wa.android.testutil.ServerFixture;
import wa.stubs.server.WorkflowServer;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

	@Rule
	public ServerFixture fx = new ServerFixture();

	/** What the system does when the app binds the service: creates it and hands its binder over. */
	private void bindable() {
		// Each call creates a fresh service and binder and registers it for the component, so
		// later binds reach this new service; calling it again is how a test gets a second
		// service.
		PictureManagerService service = Robolectric.buildService(PictureManagerService.class).create().get();
		IBinder binder = service.onBind(new Intent(fx.app, PictureManagerService.class).putExtra("appid",
				fx.app.getPackageName()));
		shadowOf(fx.app).setComponentNameAndServiceForBindService(new ComponentName(fx.app, PictureManagerService.class),
				binder);
	}

	private WelcomeActivity1 loginScreen() {
		// Fills in host, server port and user on a fresh login screen; no password is entered.
		WelcomeActivity1 login = Robolectric.buildActivity(WelcomeActivity1.class).setup().get();
		((EditText) login.findViewById(R.id.setconnection_ipEditText)).setText("127.0.0.1");
		((EditText) login.findViewById(R.id.setconnection_portEditText)).setText(String.valueOf(fx.server.getPort()));
		((EditText) login.findViewById(R.id.login_usernameEditText)).setText("zhangsan");
		return login;
	}

	/** A device's active network has a type name, which the service reads; Robolectric's default has none. */
	private void onMobileNetwork() {
		// A connected mobile network with subtype 0, marked available.
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
		shadowOf((ConnectivityManager) fx.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
	}

	private boolean downloaded() {
		// Both the login and the welcome picture type must be flagged "1" for the download to
		// count as done.
		return "1".equals(PreferencesUtil.readPreference(fx.app, "login_pic_download_flag"))
				&& "1".equals(PreferencesUtil.readPreference(fx.app, "welcome_pic_download_flag"));
	}

	@Test
	public void aPreLoginWithTheServiceFetchesAndDownloadsThePicturesAndTheLoginScreenShowsOne() {
		// picreplace=Y turns replacement on at the server. No delay is set, so the download goes
		// ahead without a prompt.
		fx.server.setSetting("picreplace", "Y");
		onMobileNetwork();
		loginScreen().findViewById(R.id.login_loginBtn).performClick();
		// The login click creates the picture manager and records one binding; the binder is
		// registered only after that.
		waitFor(() -> fx.app.getPictureManager() != null);
		assertEquals(1, shadowOf(fx.app).getBoundServiceConnections().size());

		bindable();
		waitFor(this::downloaded);
		// Version "1" of the list is stored, and the login picture is saved under the name kept in
		// login_pic. A new login screen then uses it as a background bitmap 90 px wide.
		assertEquals("1", PreferencesUtil.readPreference(fx.app, "pic_version"));
		assertTrue(fx.app.getFileStreamPath(PreferencesUtil.readPreference(fx.app, "login_pic")).exists());
		BitmapDrawable background = (BitmapDrawable) loginScreen().findViewById(R.id.loginBackgourd).getBackground();
		assertEquals(90, background.getBitmap().getWidth());

		// a list of another version downloads every type again
		assertEquals(2, downloads());
		// Resetting pic_version to "0" makes the next service see a different version, so both
		// types download again and the log count goes from 2 to 4.
		PreferencesUtil.writePreference(fx.app, "pic_version", "0");
		bindable();
		waitFor(() -> downloads() == 4);
	}

	/** The downloads the service's log tells of. */
	private int downloads() {
		try {
			// Splits on the finish marker 下载完毕 with limit -1 so that trailing empty pieces are
			// kept: a log with two markers gives 3 pieces, hence 2. A missing log counts as 0.
			String log = new String(Files.readAllBytes(fx.app.getFileStreamPath("picreplace.log").toPath()), "utf-8");
			return log.split("下载完毕", -1).length - 1;
		} catch (IOException e) {
			return 0;
		}
	}

	@Test
	public void onASlowNetworkTheUserIsAskedAndAYesDownloads() {
		fx.server.setSetting("picreplace", "Y");
		// picturedelayms=1500 slows the server enough for the service to report SpeedLimited.
		fx.server.setSetting("picturedelayms", "1500");
		WelcomeActivity1 login = loginScreen();
		// Here the binder is registered before the click, so login binds to a ready service.
		bindable();
		login.findViewById(R.id.login_loginBtn).performClick();
		String slow = fx.app.getString(R.string.SpeedLimited);
		// Waits until the latest alert dialog shows the SpeedLimited message. Nothing is
		// downloaded while it is open, and its positive button starts the download.
		waitFor(() -> slow.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(!downloaded());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(this::downloaded);
	}

	@Test
	public void aStartWhileBoundKeepsTheBindingAndAStartAfterTheUnbindBindsAgain() {
		onMobileNetwork();
		bindable();
		PictureManagerService manager = new PictureManagerService(fx.app.getPackageName());
		manager.startPictureManagerService(fx.app);
		// A non-null clientMessenger marks the connection as made.
		waitFor(() -> manager.clientMessenger != null);
		// A second start while bound keeps the single binding. After unbind no connection is left,
		// and a later start binds again, giving one connection.
		manager.startPictureManagerService(fx.app);
		manager.unBindPictureManagerService(fx.app);
		assertEquals(0, shadowOf(fx.app).getBoundServiceConnections().size());
		manager.startPictureManagerService(fx.app);
		assertEquals(1, shadowOf(fx.app).getBoundServiceConnections().size());
	}

	@Test
	public void speedTestMeasuresTheSetUrlAndPrintsTheSpeed() throws IOException {
		fx.server.setSetting("picturedelayms", "200");
		// SpeedTest reads its URL from the speedtest.url system property, here the login picture
		// served with a 200 ms delay.
		System.setProperty("speedtest.url", fx.url(WorkflowServer.PICTURES + "login.png"));
		ShadowLog.clear();
		SpeedTest.main(new String[0]);
		waitFor(() -> !ShadowLog.getLogsForTag("SpeedThread").isEmpty());
		String line = ShadowLog.getLogsForTag("SpeedThread").get(0).msg;
		// Strips everything but digits and dots from the logged line to read the speed.
		double speed = Double.parseDouble(line.replaceAll("[^0-9.]", ""));
		// the picture's bytes, held back at least 200 ms
		int size = WorkflowServer.class.getResourceAsStream("login.png").readAllBytes().length;
		// The upper bound is the picture's size in KB over 0.2 s, because the delay makes the
		// transfer take at least 200 ms; e.g. 10240 bytes allows at most 50.
		assertTrue(line, speed > 0 && speed <= size / 1024.0 / 0.2);
	}
}
