/*
 * Robolectric tests of the start path against the stub server. The launcher chooses the guide or
 * the login screen, the guide flips by swipes, and the login screen opens the tab list. The list
 * is also checked after recreation, when started from another app, on a lost session and on login
 * errors. The fixture rule adds one task of the mypieces status, owned by the test user, so that
 * tab's list has a row to show.
 */
package wa.android.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wa.android.testutil.ServerFixture.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.fasterxml.jackson.databind.node.ArrayNode;

import wa.android.app.task.R;
import wa.android.common.utils.PreferencesUtil;
import wa.android.common.view.ViewFlow;
import wa.android.libs.poll.WAPollService;
import wa.android.task.activity.V63TaskListGroupActivity;
import wa.android.task.view.WATaskGridView;
import wa.android.testutil.ServerFixture;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** 我的阅件 holds one unread task. */
	@Rule
	public ServerFixture fx = new ServerFixture(data -> ((ArrayNode) data.get("tasks")).addObject().put("taskId", "R0001")
			.put("owner", "zhangsan").put("status", "mypieces").put("code", "unread").put("title", "通知-王五")
			.put("submitter", "王五").put("date", "2026-12-11"));

	/**
	 * The launcher must finish at once; the intent it started is returned so a test can check
	 * where it goes.
	 */
	private Intent launch(Intent intent) {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
		assertTrue(welcome.isFinishing());
		return shadowOf(welcome).getNextStartedActivity();
	}

	@Test
	public void theLauncherShowsTheGuideOnTheFirstRunOfAVersionElseTheLogin() {
		// With no isshow preference this counts as a first run: the guide opens and the serverIp
		// extra is passed on.
		Intent next = launch(new Intent().putExtra("serverIp", "10.1.1.1"));
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("10.1.1.1", next.getStringExtra("serverIp"));

		// Saving the current version code, element 1 of getAppVersion, under isshow marks the
		// guide as seen, so the launcher goes straight to WelcomeActivity1.
		PreferencesUtil.writePreference(fx.app, "isshow", String.valueOf(fx.app.getAppVersion()[1]));
		assertEquals(WelcomeActivity1.class.getName(), launch(new Intent()).getComponent().getClassName());
	}

	/**
	 * Sends three touch events at y 100, 10 ms apart: down at fromX, a move to the midpoint, and
	 * up at toX. A swipe from 300 to 20 moves left, to the next page.
	 */
	private static void swipe(ViewFlow flow, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void theGuideFlipsBySwipeAndItsLastButtonRecordsTheVersionAndGoesToLogin() {
		Intent intent = new Intent(fx.app, GuideActivity.class).putExtra("serverIp", "10.1.1.1");
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
		ViewFlow flow = (ViewFlow) guide.findViewById(R.id.viewflow);
		swipe(flow, 300, 20);
		assertEquals(1, flow.getSelectedItemPosition());
		// A left swipe to 2 and a right swipe back to 1 prove both directions; the last left swipe
		// rests on page 2, whose second child is the button tapped.
		swipe(flow, 300, 20);
		swipe(flow, 20, 300);
		assertEquals(1, flow.getSelectedItemPosition());
		swipe(flow, 300, 20);
		FrameLayout last = (FrameLayout) flow.getChildAt(flow.getSelectedItemPosition());
		last.getChildAt(1).performClick();
		assertEquals(String.valueOf(fx.app.getAppVersion()[1]), PreferencesUtil.readPreference(fx.app, "isshow"));
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(WelcomeActivity1.class.getName(), next.getComponent().getClassName());
		assertEquals("10.1.1.1", next.getStringExtra("serverIp"));
		assertTrue(guide.isFinishing());
	}

	private WelcomeActivity1 loginScreen(String user, String password) {
		return loginScreen(new Intent(), user, password);
	}

	/**
	 * Points the screen at the fixture's loopback port, fills the user fields and taps login,
	 * returning at once without waiting for the server.
	 */
	private WelcomeActivity1 loginScreen(Intent intent, String user, String password) {
		WelcomeActivity1 login = Robolectric.buildActivity(WelcomeActivity1.class, intent).setup().get();
		((EditText) login.findViewById(R.id.setconnection_ipEditText)).setText("127.0.0.1");
		((EditText) login.findViewById(R.id.setconnection_portEditText)).setText(String.valueOf(fx.server.getPort()));
		((EditText) login.findViewById(R.id.login_usernameEditText)).setText(user);
		((EditText) login.findViewById(R.id.login_passwordEditText)).setText(password);
		login.findViewById(R.id.login_loginBtn).performClick();
		return login;
	}

	private static String error(WelcomeActivity1 login) {
		return ((TextView) login.findViewById(R.id.login_errorTextView)).getText().toString();
	}

	@Test
	public void aLoginOpensTheListScreenWithItsTabs() {
		WelcomeActivity1 login = loginScreen("zhangsan", "123456");
		// The login screen finishes only after the server answers; that login also starts
		// WAPollService.
		waitFor(login::isFinishing);
		assertEquals(WAPollService.class.getName(), shadowOf(fx.app).getNextStartedService().getComponent().getClassName());
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(V63TaskListGroupActivity.class.getName(), next.getComponent().getClassName());

		// Robolectric records started activities without creating them, so the list is built from
		// the recorded intent.
		V63TaskListGroupActivity list = Robolectric.buildActivity(V63TaskListGroupActivity.class, next).setup().get();
		WATaskGridView tabs = (WATaskGridView) list.findViewById(R.id.activitygroup_grid);
		waitFor(() -> tabs.getAdapter() != null);
		assertEquals(4, tabs.getAdapter().getCount());
		assertEquals("我的审批", ((TextView) tabs.getAdapter().getView(0, null, tabs)).getText().toString());
		assertEquals("设置", ((TextView) tabs.getAdapter().getView(3, null, tabs)).getText().toString());
	}

	/** Taps a tab, unless position is -1, and returns the title of the list that shows its rows. */
	private static String tab(V63TaskListGroupActivity list, int position) {
		WATaskGridView tabs = (WATaskGridView) list.findViewById(R.id.activitygroup_grid);
		// The tab's child view must exist before it can be passed to performItemClick.
		waitFor(() -> tabs.getAdapter() != null && tabs.getChildCount() > position);
		if (position >= 0) {
			tabs.performItemClick(tabs.getChildAt(position), position, position);
		}
		shadowOf(Looper.getMainLooper()).idle();
		View shown = list.findViewById(R.id.activityFrameLayout);
		ExpandableListView rows = (ExpandableListView) shown.findViewById(R.id.taskMain_taskListExListView);
		// Rows appear only once the server's task answer has reached the adapter, so this waits
		// for at least one group.
		waitFor(() -> rows.getExpandableListAdapter() != null && rows.getExpandableListAdapter().getGroupCount() > 0);
		assertEquals(View.VISIBLE, rows.getVisibility());
		return ((TextView) shown.findViewById(R.id.titlePanel_titleTextView)).getText().toString();
	}

	@Test
	public void afterATurnTheListShowsItsRowsAndEachTabStillOpensItsOwnList() {
		// Logs in through the main module with the fixture's login result, skipping the login
		// screen; the list activity this starts is built next.
		fx.app.getMainModule().onLoginSuccessfully(fx.login("zhangsan", "123456"), fx.app);
		ActivityController<V63TaskListGroupActivity> controller = Robolectric
				.buildActivity(V63TaskListGroupActivity.class, shadowOf(fx.app).getNextStartedActivity()).setup();
		// Tab 1 holds the fixture's one task, so its list has a group.
		assertEquals("我的阅件", tab(controller.get(), 1));

		// recreate destroys and rebuilds the activity as a rotation does. The rebuilt list shows
		// the first tab again without a tap, with its text in list_text_blue, and each tab still
		// opens its own list.
		V63TaskListGroupActivity turned = controller.recreate().get();
		assertEquals("我的审批", tab(turned, -1));
		TextView first = (TextView) ((WATaskGridView) turned.findViewById(R.id.activitygroup_grid)).getChildAt(0);
		assertEquals(fx.app.getColor(R.color.list_text_blue), first.getCurrentTextColor());
		assertEquals("我的阅件", tab(turned, 1));
		assertEquals("我的提交", tab(turned, 2));
		assertEquals("我的审批", tab(turned, 0));
	}

	@Test
	public void startedFromAnotherAppTheListHasNoSettingsTabAndATouchOnBackClosesIt() {
		// The guide is marked seen so the launcher goes to the login screen; the funInfo extra
		// marks this as a start from another app, which leaves three tabs.
		PreferencesUtil.writePreference(fx.app, "isshow", String.valueOf(fx.app.getAppVersion()[1]));
		Intent toLogin = launch(new Intent().putExtra("serverIp", "127.0.0.1").putExtra("funInfo", "task"));
		WelcomeActivity1 login = loginScreen(toLogin, "zhangsan", "123456");
		waitFor(login::isFinishing);
		V63TaskListGroupActivity list = Robolectric
				.buildActivity(V63TaskListGroupActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		WATaskGridView tabs = (WATaskGridView) list.findViewById(R.id.activitygroup_grid);
		waitFor(() -> tabs.getAdapter() != null);
		assertEquals(3, tabs.getAdapter().getCount());

		View back = list.findViewById(R.id.titlePanel_backBtn);
		assertEquals(View.VISIBLE, back.getVisibility());
		// The back button is tapped with raw touch events sent to the window's decor view at the
		// button's centre, so the touch travels through the view tree rather than through
		// performClick.
		int[] at = new int[2];
		back.getLocationInWindow(at);
		float x = at[0] + back.getWidth() / 2f;
		float y = at[1] + back.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		View root = list.getWindow().getDecorView();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isFinishing());
		// Back closes the list without starting any other screen.
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void aLostSessionIsToldAndTakesTheUserBackToTheLoginScreen() {
		// Login state 4 from the network makes the app toast the session timeout and open the
		// login screen.
		fx.network.performLoginStateChanged(4);
		assertEquals(fx.app.getString(R.string.sessionTimeOutPleaseRelogin), ShadowToast.getTextOfLatestToast());
		assertEquals(WelcomeActivity1.class.getName(),
				shadowOf(fx.app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aWrongPasswordOrAnEmptyUserIsShownOnTheLoginScreen() {
		WelcomeActivity1 login = loginScreen("zhangsan", "bad");
		waitFor(() -> error(login).length() > 0);
		assertEquals("用户名或密码错误", error(login));
		assertFalse(login.isFinishing());

		WelcomeActivity1 empty = loginScreen(" ", "123456");
		// There is no wait here: a blank user is refused on the screen itself, before any request.
		assertEquals(fx.app.getString(R.string.usernameIsNotNull), error(empty));
	}

	@Test
	public void aServerVersionTheModuleDoesNotServeStopsBeforeLogin() {
		// With the server's appversion set to 2, the login stops with notWaServerError, leaving no
		// session and no started screen.
		fx.server.setSetting("appversion", "2");
		WelcomeActivity1 login = loginScreen("zhangsan", "123456");
		waitFor(() -> error(login).length() > 0);
		assertEquals(fx.app.getString(R.string.notWaServerError), error(login));
		assertFalse(fx.network.getLoginManager().isAlreadyLogin());
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
