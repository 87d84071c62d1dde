/*
 * Checks the task detail screen, an approval that moves a task between the status lists, and the
 * child-row and flow-chart screens, all against the fixture's server with its bundled data. Each
 * screen is reached by building the activity named in the Intent the previous screen started. find
 * walks the view tree in pre-order, so indexes such as get(1) follow layout order. openDetail
 * waits for the content panel to fill, because the detail arrives asynchronously on the main
 * looper.
 */
package wa.android.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wa.android.testutil.ServerFixture.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ZoomControls;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import wa.android.app.task.R;
import wa.android.libs.clickFillScreen.FillScreenActivity;
import wa.android.libs.groupview.WARow4NameValue;
import wa.android.task.view.TaskRow4ValueIcon;
import wa.android.task.view.zoomimageview.ImageZoomState;
import wa.android.task.view.zoomimageview.ImageZoomView;
import wa.android.tasklist.fragment.V63TaskListBaseFragment;
import wa.android.testutil.ServerFixture;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {

	/**
	 * The rule starts a fresh server before each test and stops it after, so one test's approvals
	 * do not carry over into the next.
	 */
	@Rule
	public ServerFixture fx = new ServerFixture();

	private V63TaskDetailActivity detail;

	/**
	 * Stores the activity in detail for the test methods; waitFor fails the test if the panel is
	 * still empty after 15 seconds.
	 */
	private V63TaskDetailActivity openDetail(Intent intent) {
		detail = Robolectric.buildActivity(V63TaskDetailActivity.class, intent).setup().get();
		ViewGroup content = (ViewGroup) detail.findViewById(R.id.taskDetail_content_panel);
		waitFor(() -> content.getChildCount() > 0);
		return detail;
	}

	/**
	 * Logs in first, then sends the same four extras the list screen puts on its Intent, as
	 * TaskListTest's tappingATaskOpensItsDetail checks.
	 */
	private V63TaskDetailActivity openDetail(String taskId) {
		fx.login("zhangsan", "123456");
		return openDetail(new Intent(fx.app, V63TaskDetailActivity.class).putExtra("taskId", taskId)
				.putExtra("servicecode", "NC63").putExtra("statuskey", "ishandled").putExtra("statuscode", "unhandled"));
	}

	/**
	 * Pre-order: a matching view is added before any matching descendants, so nested matches all
	 * appear, outermost first.
	 */
	private static <T extends View> List<T> find(View view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) view).getChildAt(i), type));
			}
		}
		return found;
	}

	/**
	 * Collects every TextView in tree order, Buttons included, because Button extends TextView.
	 */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		for (TextView text : find(view, TextView.class)) {
			texts.add(text.getText().toString());
		}
		return texts;
	}

	@Test
	public void theDetailShowsFieldsFlowChartChildRowsAndTheAllowedActions() {
		openDetail("T0001");
		List<WARow4NameValue> fields = find(detail.findViewById(R.id.taskDetail_content_panel), WARow4NameValue.class);
		// There are four name/value rows, and the third (index 2) is the amount pair from the
		// bundled task T0001.
		assertEquals(4, fields.size());
		assertEquals(List.of("金额", "300.00"), texts(fields.get(2)));
		List<TaskRow4ValueIcon> rows = find(detail.findViewById(R.id.taskDetail_content_panel), TaskRow4ValueIcon.class);
		// There are two icon rows: index 0 is the flow-chart row and index 1 the child-detail row,
		// which the tests below click.
		assertEquals(2, rows.size());
		assertTrue(texts(rows.get(0)).contains("流程图"));
		assertTrue(texts(rows.get(1)).containsAll(List.of("报销明细", "差旅费")));
		assertEquals(List.of("批准", "驳回"), texts(detail.findViewById(R.id.task_detailbottom)));
	}

	@Test
	public void anApprovalLeavesTheToDoListAndShowsAmongTheHandled() {
		// Hands the login answer to the main module as the login screen does; the list screen it
		// starts is then taken from the application's started intents.
		fx.app.getMainModule().onLoginSuccessfully(fx.login("zhangsan", "123456"), fx.app);
		ActivityController<V63TaskListGroupActivity> listController = Robolectric
				.buildActivity(V63TaskListGroupActivity.class, shadowOf(fx.app).getNextStartedActivity()).setup();
		V63TaskListGroupActivity list = listController.get();
		// Idling lets the fragment transaction commit, so findFragmentById finds the list
		// fragment.
		shadowOf(Looper.getMainLooper()).idle();
		V63TaskListBaseFragment fragment = (V63TaskListBaseFragment) list.getSupportFragmentManager()
				.findFragmentById(R.id.activityFrameLayout);
		ListView tasks = (ListView) fragment.getView().findViewById(R.id.taskMain_taskListExListView);
		// Position 0 is the first day's header and position 1 its first task, so more than one
		// item means at least one task has loaded.
		waitFor(() -> tasks.getCount() > 1);
		tasks.performItemClick(null, 1, 0);
		openDetail(shadowOf(list).getNextStartedActivity());
		// The first button is the first of the two actions the first test asserts in the bottom
		// bar.
		Button approve = find(detail.findViewById(R.id.task_detailbottom), Button.class).get(0);
		approve.performClick();
		waitFor(detail::isFinishing);
		// The detail screen leaves this flag set to "true" after a successful action, which tells
		// the list to reload.
		assertEquals("true", fx.app.getGlobalVariables("isrefreshlist"));

		// Pausing and resuming the list makes it see the flag; the reload sets it back to "false".
		listController.pause().resume();
		// The wait needs the flag reset, rows present, and the approved task gone from position 1;
		// the next line then waits for the next to-do task to move up into that slot.
		waitFor(() -> "false".equals(fx.app.getGlobalVariables("isrefreshlist")) && tasks.getCount() > 1
				&& !"费用报销单-王五 300.00元".equals(((Map<?, ?>) tasks.getItemAtPosition(1)).get("title")));
		waitFor(() -> ((Map<?, ?>) tasks.getItemAtPosition(1)).get("title").equals("请假单-赵六 350.00元"));

		((ViewGroup) fragment.getView().findViewById(R.id.taskMain_buttonGroupView)).getChildAt(1).performClick();
		waitFor(() -> tasks.getCount() == 6); // two days, four tasks
		// The approved task now heads the handled list.
		assertEquals("费用报销单-王五 300.00元", ((Map<?, ?>) tasks.getItemAtPosition(1)).get("title"));
	}

	@Test
	public void aChildRowShowsItsValuesAndALongPressTheWholeText() {
		openDetail("T0001");
		// Index 1 is the child-detail row, as the first test shows.
		find(detail.findViewById(R.id.taskDetail_content_panel), TaskRow4ValueIcon.class).get(1).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		Activity child = Robolectric.buildActivity(TaskChildDetailActivity.class, intent).setup().get();
		List<WARow4NameValue> rows = find(child.findViewById(R.id.taskchilddetail_detailScrollView), WARow4NameValue.class);
		assertEquals(2, rows.size());
		assertEquals(List.of("金额", "300.00"), texts(rows.get(0)));
		// A long press on the second row starts FillScreenActivity, which shows that row's whole
		// text.
		rows.get(1).performLongClick();
		Intent full = shadowOf(child).getNextStartedActivity();
		Activity fill = Robolectric.buildActivity(FillScreenActivity.class, full).setup().get();
		assertEquals("无", ((TextView) fill.findViewById(R.id.checkTextView1)).getText().toString());
	}

	/** In the start's graphics mode, where the picture is read only with java.io opened to the app. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theFlowChartShowsItsImageZoomsInStepsOpensItsChildChartAndIsDeletedOnClose() throws Exception {
		openDetail("T0001");
		find(detail.findViewById(R.id.taskDetail_content_panel), TaskRow4ValueIcon.class).get(0).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		// The flow-chart Intent uses the key "taskid", lower-case, unlike the "taskId" of the
		// detail Intent.
		assertEquals("T0001", intent.getStringExtra("taskid"));
		TaskFlowChartActivity chart = Robolectric.buildActivity(TaskFlowChartActivity.class, intent).setup().get();
		ViewGroup content = (ViewGroup) chart.findViewById(R.id.infodetail_content);
		// The content gets its two children only once the chart has loaded. The image view's width
		// of 120 px comes from the server's chart image.
		waitFor(() -> content.getChildCount() == 2);
		assertEquals(120, find(content, ImageZoomView.class).get(0).getImage().getWidth());
		assertEquals("审批流程", ((TextView) chart.findViewById(R.id.titlePanel_titleTextView)).getText().toString());

		// zoomState is private, so it is read through reflection; renaming the field makes
		// getDeclaredField throw NoSuchFieldException.
		Field field = TaskFlowChartActivity.class.getDeclaredField("zoomState");
		field.setAccessible(true);
		ImageZoomState zoom = (ImageZoomState) field.get(chart);
		ZoomControls controls = find(content, ZoomControls.class).get(0);
		controls.getChildAt(0).performClick();
		// The first control moves the zoom by exactly 0.25 from 1. Math.abs accepts either
		// direction, and a delta of 0 is safe because 0.25 and 1 are exact in float.
		assertEquals("one step", 0.25f, Math.abs(zoom.getmZoom() - 1f), 0f);
		controls.getChildAt(1).performClick();
		assertEquals("and back", 1f, zoom.getmZoom(), 0f);

		// The title's right button opens a dialog that lists child charts; idling lets it show
		// before getLatestAlertDialog reads it.
		chart.findViewById(R.id.titlePanel_rightBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Choosing entry 0 starts the child chart with "which" set to 0; the child image is 80 px
		// wide.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Intent childIntent = shadowOf(chart).getNextStartedActivity();
		assertEquals(0, childIntent.getIntExtra("which", -1));
		Activity child = Robolectric.buildActivity(TaskFlowChartChildActivity.class, childIntent).setup().get();
		assertEquals(80, find(child.getWindow().getDecorView(), ImageZoomView.class).get(0).getImage().getWidth());

		// The chart image is saved as <taskId>_flowchart.png in a per-task folder, which finishing
		// the activity deletes.
		File folder = chart.flowChartContent.getInitFolder("T0001");
		assertTrue(new File(folder, "T0001_flowchart.png").exists());
		chart.finish();
		assertFalse(folder.exists());
	}
}
