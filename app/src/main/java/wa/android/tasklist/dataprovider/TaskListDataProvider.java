/*
 * Sends one request for component WA00002 through the activity and turns its answer into a single
 * Message for the handler. The request always carries getTaskList, plus a getTaskButtonList action
 * placed before it when the action is ACTION_GET_BUTTON. Only the getTaskList flag decides
 * success. Every service code in the answer contributes: buttons are merged without repeated
 * codes, and task groups are appended in answer order with each task tagged with its service code.
 */
package wa.android.tasklist.dataprovider;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nc.vo.wa.component.struct.ServiceCodeRes;

import wa.android.common.network.VOHttpResponse;
import wa.android.common.vo.ResponseActionVO;
import wa.android.common.vo.VOProcessUtil;
import wa.android.constants.CommonServers;
import wa.android.task.activity.BaseTaskActivity;
import wa.android.task.vo.TaskBtnVO;
import wa.android.v63task.data.FuncVO;
import wa.android.v63task.data.V63TaskGroupVO;

/**
 * Loads a page of one status's tasks, with the status buttons on a first load, and posts the result
 * to the list's handler: 0 first load with buttons, 1 button change, 2 refresh, 3 next page, 4 no
 * tasks, 6 server error or request failed. The message's Map holds "list", "issinglesc",
 * "funcItems", "btnlist" and "btnnames".
 */
public class TaskListDataProvider {

	/**
	 * Only ACTION_GET_BUTTON, ACTION_CHANGE_TASKLIST and ACTION_UPLOAD_TASKLIST are compared in
	 * handle; any other action string, ACTION_DOWNREFRESH_TASKLIST included, ends as message 2
	 * when tasks are found.
	 */
	public static final String ACTION_GET_BUTTON = "getButtonList";
	public static final String ACTION_CHANGE_TASKLIST = "changeTaskListAction";
	public static final String ACTION_DOWNREFRESH_TASKLIST = "downRefreshTaskListAction";
	public static final String ACTION_UPLOAD_TASKLIST = "upLoadTaskListAction";

	private static final String COMPONENT = "WA00002";

	private final BaseTaskActivity activity;
	private final Handler handler;

	public TaskListDataProvider(BaseTaskActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void getTaskListandButtonList(String statuskey, String statuscode, String date, int startline, int count,
			String action) {
		getTaskListandButtonList(statuskey, statuscode, date, startline, count, action, "");
	}

	public void getTaskListandButtonList(String statuskey, String statuscode, String date, int startline, int count,
			final String action, String condition) {
		// Final so the callback below can tell handle whether the answer holds buttons to read.
		final boolean withButtons = ACTION_GET_BUTTON.equals(action);
		// Insertion order is kept, so getTaskButtonList goes into the request ahead of
		// getTaskList.
		Map<String, Map<String, String>> actions = new LinkedHashMap<String, Map<String, String>>();
		if (withButtons) {
			Map<String, String> buttonParams = new HashMap<String, String>();
			buttonParams.put("status", statuskey);
			actions.put("getTaskButtonList", buttonParams);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("statuskey", statuskey);
		params.put("statuscode", statuscode);
		params.put("date", date);
		params.put("startline", String.valueOf(startline));
		params.put("count", String.valueOf(count));
		// A null condition is sent as an empty string, the same value the shorter overload passes.
		params.put("condition", condition == null ? "" : condition);
		actions.put("getTaskList", params);
		activity.requestVO(CommonServers.getServerAddress(activity) + CommonServers.SERVER_SERVLET_WA,
				VOProcessUtil.createRequestVO(COMPONENT, actions), new BaseTaskActivity.OnVORequestedListener() {
					public void onVORequested(VOHttpResponse vo) {
						handle(vo, action, withButtons);
					}

					public void onVORequestFailed(VOHttpResponse vo) {
						// A failed request posts 6 with no Map, unlike the flag error in handle,
						// so the handler cannot count on msg.obj being set.
						handler.sendMessage(handler.obtainMessage(6));
					}
				});
	}

	private void handle(VOHttpResponse vo, String action, boolean withButtons) {
		Map<String, Object> result = new HashMap<String, Object>();
		ResponseActionVO tasks = VOProcessUtil.parseVO(COMPONENT, "getTaskList", vo.getmWAComponentInstancesVO());
		// A non-zero getTaskList flag posts 6 with an empty Map, even if the buttons were
		// answered.
		if (tasks.getFlag() != 0) {
			handler.sendMessage(handler.obtainMessage(6, result));
			return;
		}
		if (withButtons) {
			// A failed button action only gives an empty button list and does not stop the tasks
			// from being posted.
			List<TaskBtnVO> buttons = readButtons(VOProcessUtil.parseVO(COMPONENT, "getTaskButtonList",
					vo.getmWAComponentInstancesVO()));
			List<String> names = new ArrayList<String>();
			for (TaskBtnVO button : buttons) {
				names.add(button.getName());
			}
			result.put("btnlist", buttons);
			result.put("btnnames", names);
		}
		List<V63TaskGroupVO> groups = readGroups(tasks);
		// "true" when the task answer came from zero or one service code; two services give
		// "false".
		result.put("issinglesc", String.valueOf(tasks.getServiceCodeList().size() <= 1));
		result.put("funcItems", FuncVO.getFuncList(activity));
		int what;
		// No groups at all gives 4 and leaves out "list"; on a first load the buttons then arrive
		// with message 4, not 0.
		if (groups.isEmpty()) {
			what = 4;
		} else {
			result.put("list", groups);
			// withButtons wins over the action: ACTION_GET_BUTTON with groups gives 0. Otherwise a
			// change gives 1, an upload 3, and anything else 2.
			what = withButtons ? 0 : ACTION_CHANGE_TASKLIST.equals(action) ? 1 : ACTION_UPLOAD_TASKLIST.equals(action) ? 3 : 2;
		}
		handler.sendMessage(handler.obtainMessage(what, result));
	}

	/** {"buttonlist": {"button": [{"code", "name"}]}} of each service, without repeats. */
	private static List<TaskBtnVO> readButtons(ResponseActionVO response) {
		List<TaskBtnVO> buttons = new ArrayList<TaskBtnVO>();
		// Codes already taken, kept beside the buttons so that a code repeated by a second service
		// is dropped and the first service's name stays.
		List<String> codes = new ArrayList<String>();
		if (response.getFlag() != 0) {
			return buttons;
		}
		for (ServiceCodeRes res : response.getServiceCodeList()) {
			Map buttonlist = (Map) ((Map) res.getResdata().getList().get(0)).get("buttonlist");
			for (Object o : (List) buttonlist.get("button")) {
				Map button = (Map) o;
				if (!codes.contains(button.get("code"))) {
					codes.add((String) button.get("code"));
					buttons.add(new TaskBtnVO((String) button.get("code"), (String) button.get("name")));
				}
			}
		}
		return buttons;
	}

	/** {"taskgrouplist": {"taskgroup": [{"groupname", "task": [{field: value}]}]}} of each service. */
	private static List<V63TaskGroupVO> readGroups(ResponseActionVO response) {
		List<V63TaskGroupVO> groups = new ArrayList<V63TaskGroupVO>();
		for (ServiceCodeRes res : response.getServiceCodeList()) {
			Map taskgrouplist = (Map) ((Map) res.getResdata().getList().get(0)).get("taskgrouplist");
			for (Object o : (List) taskgrouplist.get("taskgroup")) {
				Map group = (Map) o;
				V63TaskGroupVO groupVO = new V63TaskGroupVO((String) group.get("groupname"));
				for (Object task : (List) group.get("task")) {
					Map<String, String> item = new HashMap<String, String>();
					for (Object e : ((Map) task).entrySet()) {
						Map.Entry entry = (Map.Entry) e;
						// String.valueOf turns a number into its text and a null value into the
						// string "null".
						item.put((String) entry.getKey(), String.valueOf(entry.getValue()));
					}
					// Set after the copied fields, so it replaces any task field of the same name.
					item.put("servicecode", res.getServicecode());
					groupVO.getItems().add(item);
				}
				// A group is kept even if its task list is empty, so handle sees no groups only
				// when no service sent any group.
				groups.add(groupVO);
			}
		}
		return groups;
	}
}
