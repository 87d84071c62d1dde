/*
 * Tests the task list screen against a server whose bundled data the rule edits first. openList
 * logs in as the login screen does and builds the list activity from the Intent the app starts.
 * loaded then waits for the fragment's progress dialog to close, which marks the end of each load.
 * Paging, refresh and search are driven the way a user drives them: by touch events on the list,
 * and by a TaskSearchActivity whose result is handed back to the list. The counts come from the
 * bundled data: 25 rows on a first page and 35 rows over two pages.
 */
package wa.android.tasklist.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wa.android.testutil.ServerFixture.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import wa.android.app.task.R;
import wa.android.task.activity.TaskSearchActivity;
import wa.android.task.activity.V63TaskDetailActivity;
import wa.android.task.activity.V63TaskListGroupActivity;
import wa.android.task.view.WATaskGridView;
import wa.android.testutil.ServerFixture;
import wa.android.v63task.data.V63TaskGroupVO;

@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

	/**
	 * The server does not know the "submit" status: its list answers an error. It allows batch
	 * approval after search.
	 */
	@Rule
	public ServerFixture fx = new ServerFixture(data -> {
		((ObjectNode) data.get("buttons")).remove("submit");
		((ArrayNode) data.get("funclist")).addObject().put("itemname", "iscanbatch").put("itemvalue", "Y");
	});

	/**
	 * Kept so tests can pause and resume the list, which makes it check the refresh flag.
	 */
	private ActivityController<V63TaskListGroupActivity> controller;
	/**
	 * Set by openList and used by tapTab, search and the started-activity checks.
	 */
	private V63TaskListGroupActivity list;

	/** Logs in as the login screen does and opens the list screen the task module starts. */
	private V63TaskListBaseFragment openList() {
		fx.app.getMainModule().onLoginSuccessfully(fx.login("zhangsan", "123456"), fx.app);
		return openList(shadowOf(fx.app).getNextStartedActivity());
	}

	private V63TaskListBaseFragment openList(Intent intent) {
		controller = Robolectric.buildActivity(V63TaskListGroupActivity.class, intent).setup();
		list = controller.get();
		return loaded();
	}

	private V63TaskListBaseFragment loaded() {
		// Idling first commits the fragment transaction, so the lookup below finds the fragment.
		shadowOf(Looper.getMainLooper()).idle();
		V63TaskListBaseFragment fragment = (V63TaskListBaseFragment) list.getSupportFragmentManager()
				.findFragmentById(R.id.activityFrameLayout);
		// A non-null dialog means a load has begun and a hidden one means it has ended; waiting
		// for both keeps the test from passing before a load starts.
		waitFor(() -> fragment.progressDlg != null && !fragment.progressDlg.isShowing());
		return fragment;
	}

	/**
	 * Returns whichever fragment now fills the frame, which for tab 1 is a V63TaskReadListFragment
	 * rather than the to-do fragment.
	 */
	private V63TaskListBaseFragment tapTab(int position) {
		WATaskGridView tabs = (WATaskGridView) list.findViewById(R.id.activitygroup_grid);
		tabs.performItemClick(tabs.getChildAt(position), position, position);
		return loaded();
	}

	/**
	 * Adds up the task rows of every day group; day headers are not counted.
	 */
	private static int tasks(V63TaskListBaseFragment fragment) {
		int count = 0;
		for (V63TaskGroupVO group : fragment.taskGroupList) {
			count += group.size();
		}
		return count;
	}

	/**
	 * A fast downward drag from y=10 to y=400 within 20 ms, which the list takes as
	 * pull-to-refresh when it is at its top.
	 */
	private static void pullDown(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 400, 0));
	}

	/** Drags the list slowly up to its end, where the scroll comes to rest. */
	private static void scrollToEnd(V63TaskListBaseFragment fragment) {
		// Jumps to the last item so the drag below starts at the end of the list.
		fragment.taskExListView.setSelection(fragment.taskExListView.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		View view = fragment.taskExListView;
		// Moves 100 px up over 3 seconds, slow enough that the list does not fling, so the scroll
		// settles at the end; idling for 2 seconds then runs the delayed callbacks that start the
		// next page.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 50, 150, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 50, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 50, 100, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// If no load starts, the dialog is already hidden and this returns at once, which the "no
		// load after the last page" check relies on.
		waitFor(() -> !fragment.progressDlg.isShowing());
	}

	@Test
	public void firstLoadButtonsRefreshAndPagingToTheLastPage() throws Exception {
		V63TaskListBaseFragment fragment = openList();
		// The edited data leaves two status buttons.
		assertEquals(2, fragment.taskBtnGroupView.getChildCount());
		assertEquals(25, tasks(fragment));
		assertEquals("2026-12-11", fragment.taskGroupList.get(0).getGroupName());
		for (int i = 0; i < fragment.taskGroupList.size(); i++) {
			assertTrue(fragment.taskExListView.isGroupExpanded(i));
		}
		// Recorded so the group count can be compared after the second page.
		int groups = fragment.taskGroupList.size();

		// a next page that fails keeps the rows, is told once and asked again by the next scroll
		int port = fx.server.getPort();
		// The port is kept so the server can restart on it, because ServerFixture has pointed the
		// app at that port.
		fx.server.stop();
		scrollToEnd(fragment);
		assertEquals(fx.app.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
		int toasts = ShadowToast.shownToastCount();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// After 300 ms and 2 more seconds of idling the toast count is unchanged, so one failure
		// is told once and not retried on its own.
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals(View.VISIBLE, fragment.taskExListView.getVisibility());
		assertEquals(25, tasks(fragment));
		fx.server.start(port);

		scrollToEnd(fragment);
		assertEquals(35, tasks(fragment));
		assertEquals(26, fragment.currentStartLine);
		assertEquals("a page's first day joins the day already shown", groups + 1, fragment.taskGroupList.size());
		// The short second page ends with the no-more-data toast.
		assertEquals(fx.app.getString(R.string.nomoredata), ShadowToast.getTextOfLatestToast());
		scrollToEnd(fragment);
		assertEquals("no load after the last page", 26, fragment.currentStartLine);

		// Returning to the top first lets pullDown act as a refresh, which resets the start line
		// to 1 and the count to one page of 25.
		fragment.taskExListView.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		pullDown(fragment.taskExListView);
		waitFor(() -> !fragment.progressDlg.isShowing());
		assertEquals(1, fragment.currentStartLine);
		assertEquals(25, tasks(fragment));

		// The second status button switches to "handled", which has 3 tasks in the data.
		fragment.taskBtnGroupView.getChildAt(1).performClick();
		waitFor(() -> !fragment.progressDlg.isShowing());
		assertEquals("handled", fragment.currentStatusCode);
		assertEquals(3, tasks(fragment));
	}

	@Test
	public void anEmptyStatusShowsNoDataAServerErrorIsToldAndTheSettingsTabOpensSettings() {
		openList();
		// The read tab's status has no tasks, so the no-data view replaces the list.
		V63TaskListBaseFragment read = tapTab(1);
		assertTrue(read instanceof V63TaskReadListFragment);
		assertEquals(View.VISIBLE, read.noDataView.getVisibility());
		assertEquals(View.GONE, read.taskExListView.getVisibility());

		// The third tab's status is the "submit" one the edited server rejects, which shows the
		// server-error toast.
		tapTab(2);
		assertEquals(fx.app.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());

		WATaskGridView tabs = (WATaskGridView) list.findViewById(R.id.activitygroup_grid);
		tabs.performItemClick(tabs.getChildAt(3), 3, 3);
		// The settings tab is checked by class name, so it needs no reference to the settings
		// class.
		assertEquals("wa.android.task.activity.NCTaskSettingActivity",
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	/** Searches from the list's search bar: text, or the history's "all" line when null. */
	private Intent search(V63TaskListBaseFragment fragment, String text) {
		// Tapping the search bar starts TaskSearchActivity, which is built from that Intent.
		fragment.search_layout.performClick();
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(TaskSearchActivity.class.getName(), started.getComponent().getClassName());
		ActivityController<TaskSearchActivity> controller = Robolectric.buildActivity(TaskSearchActivity.class, started)
				.setup();
		TaskSearchActivity activity = controller.get();
		if (text == null) {
			ListView history = (ListView) activity.findViewById(R.id.search_listview);
			// The last history line is the "all" entry, 全部 in the history check below.
			history.performItemClick(null, history.getCount() - 1, 0);
		} else {
			((EditText) activity.findViewById(R.id.search_editText)).setText(text);
			// Clicking search_text submits the typed text and finishes the screen with its result.
			activity.findViewById(R.id.search_text).performClick();
		}
		assertTrue(activity.isFinishing());
		Intent result = shadowOf(activity).getResultIntent();
		int code = shadowOf(activity).getResultCode();
		// The search screen is taken through pause, stop and destroy before its result goes to the
		// list, in the order a real return would follow.
		controller.pause().stop().destroy();
		// Delivers the result as the list's onActivityResult; the wait then covers the reload it
		// starts.
		shadowOf(list).receiveResult(started, code, result);
		waitFor(() -> !fragment.progressDlg.isShowing());
		return result;
	}

	/**
	 * Reads each adapter item as a String, in display order.
	 */
	private static List<String> history(Activity search) {
		ListView view = (ListView) search.findViewById(R.id.search_listview);
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < view.getCount(); i++) {
			lines.add((String) view.getItemAtPosition(i));
		}
		return lines;
	}

	@Test
	public void aSearchFiltersTheListAndItsLaterPagesAndTheHistoryKeepsTheFiveNewest() {
		V63TaskListBaseFragment fragment = openList();
		assertEquals(View.VISIBLE, fragment.search_layout.getVisibility());

		assertEquals("单", search(fragment, "单").getStringExtra("searchStr"));
		assertEquals(25, tasks(fragment));
		scrollToEnd(fragment);
		// The filtered second page adds 5 rows, so the condition is kept through paging.
		assertEquals("the second page keeps the condition", 30, tasks(fragment));

		// Six searches in all, counting "单". The history keeps the five newest, so "单" drops out.
		for (String text : new String[] { "王五", "赵六", "孙七", "周八", "吴九" }) {
			search(fragment, text);
		}
		// Seven rows match the last search.
		assertEquals(7, tasks(fragment));
		search(fragment, "赵六");
		// A search screen built without an Intent reads the stored history. The repeated "赵六" has
		// moved to the front without a duplicate: 赵六, 吴九, 周八, 孙七, 王五, then the "all" line.
		Activity searchScreen = Robolectric.buildActivity(TaskSearchActivity.class).setup().get();
		assertEquals(List.of("赵六", "吴九", "周八", "孙七", "王五", "全部"), history(searchScreen));

		// The "all" line returns an empty searchStr and restores the full 25 rows.
		assertEquals("", search(fragment, null).getStringExtra("searchStr"));
		assertEquals(25, tasks(fragment));
	}

	@Test
	public void aReloadAfterAnApprovalOrATabChangeEndsTheSearch() {
		V63TaskListBaseFragment fragment = openList();
		search(fragment, "王五");
		assertEquals(7, tasks(fragment));
		// what the detail screen sets after an approval
		fx.app.addGlobalVariable("isrefreshlist", "true");
		// The resume reload ignores the earlier search, so a later page brings the full 35 rows
		// rather than a filtered count.
		controller.pause().resume();
		waitFor(() -> !fragment.progressDlg.isShowing());
		scrollToEnd(fragment);
		assertEquals(35, tasks(fragment));

		search(fragment, "王五");
		tapTab(1);
		// Switching away and back gives the same fragment instance, and its reload likewise drops
		// the search.
		assertEquals(fragment, tapTab(0));
		scrollToEnd(fragment);
		assertEquals(35, tasks(fragment));
	}

	@Test
	public void tappingATaskOpensItsDetail() {
		V63TaskListBaseFragment fragment = openList();
		// Position 1 is the first task of the first day, after that day's header at position 0.
		fragment.taskExListView.performItemClick(null, 1, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(V63TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(fragment.taskGroupList.get(0).getItemValue(0, "taskId"), detail.getStringExtra("taskId"));
		assertEquals("NC63", detail.getStringExtra("servicecode"));
		assertEquals("ishandled", detail.getStringExtra("statuskey"));
		assertEquals("unhandled", detail.getStringExtra("statuscode"));
	}
}
