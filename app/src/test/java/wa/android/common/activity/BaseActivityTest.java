/*
 * Robolectric tests of BaseActivity against the stub server fixture: its request, toast, alert and
 * progress helpers, and the alert that announces a new version. The version alert takes the app's
 * version info when shown, and its positive button saves the version so the same one is not
 * announced again.
 */
package wa.android.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wa.android.testutil.ServerFixture.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import wa.android.app.task.R;
import wa.android.common.network.RequestListener;
import wa.android.common.network.WAReqActionVO;
import wa.android.common.network.WARequestVO;
import wa.android.common.utils.PreferencesUtil;
import wa.android.common.versioncheck.VersionInfo;
import wa.android.testutil.ServerFixture;
import wa.stubs.server.WorkflowServer;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	@Rule
	public ServerFixture fx = new ServerFixture();

	private BaseActivity open() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	@Test
	public void helpersRequestToastAlertAndShowProgress() {
		BaseActivity activity = open();
		final WARequestVO[] answered = { null };
		RequestListener listener = new RequestListener() {
			public void onRequested(WARequestVO vo) {
				answered[0] = vo;
			}

			public void onRequestFailed(int code) {
			}
		};
		// A login comes first so the request below carries a session; the one-slot array is
		// cleared between the two waits so each wait sees its own answer.
		fx.network.getLoginManager().requestLogin("zhangsan", "123456", listener);
		waitFor(() -> answered[0] != null);
		answered[0] = null;
		activity.request(fx.url(WorkflowServer.WA), "WA00002", WAReqActionVO.createCommonActionVO("getTaskStatusList"),
				listener);
		waitFor(() -> answered[0] != null);
		// Flag 0 in the first response of WA00002 marks a successful status list answer.
		assertEquals(0, answered[0].getReqActionVO("WA00002", 0).resActionVO.flag);

		activity.toastMsg(R.string.tip);
		// Idling the main looper runs the posted work, so the toast and the dialog exist before
		// they are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("提示", ShadowToast.getTextOfLatestToast());

		activity.alert(R.string.tip, "内容", R.string.cancel, null);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("内容", shadowOf(dialog).getMessage().toString());
		// The alert was given a null listener, yet its positive button still closes it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		activity.showProgress(R.string.tip);
		assertTrue(activity.progress.isShowing());
		activity.hideProgress();
		assertFalse(activity.progress.isShowing());
	}

	@Test
	public void aNewVersionIsAnnouncedOnceUntilTheUserStopsIt() {
		fx.app.setVersionInfo(new VersionInfo("2.1.0"));
		open();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("2.1.0"));
		// Showing the alert clears the app's version info, which is why the next opening shows
		// nothing.
		assertNull(fx.app.getVersionInfo());

		ShadowAlertDialog.reset();
		open();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Only the positive button saves the version under lastest_version; once it is saved,
		// setting the same version again brings no alert.
		assertEquals("2.1.0", PreferencesUtil.readPreference(fx.app, "lastest_version"));
		fx.app.setVersionInfo(new VersionInfo("2.1.0"));
		open();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
