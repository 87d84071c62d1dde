/*
 * Loads one task from the server with "getTaskBill", builds its detail panel from the returned
 * bill, and sends "doTaskAction" when an action button is pressed. Both calls go through request,
 * which stamps the task id and status into the params and sends a single action of component
 * WA00002 to the server's servlet. The four intent extras are kept in fields because both requests
 * and the flow chart row reuse them.
 */
package wa.android.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wa.android.app.task.R;
import wa.android.common.App;
import wa.android.common.network.VOHttpResponse;
import wa.android.common.vo.ResponseActionVO;
import wa.android.common.vo.VOProcessUtil;
import wa.android.common.vo.WAActionVO;
import wa.android.constants.CommonServers;
import wa.android.libs.groupview.WAGroupView;
import wa.android.libs.groupview.WAPanelView;
import wa.android.libs.groupview.WARow4NameValue;
import wa.android.task.view.TaskRow4ValueIcon;

/**
 * A task's detail: its fields, a row to its flow chart, a row for each line of its child tables
 * and a button for each action the server allows. A done action marks the list for reload and closes the screen.
 */
public class V63TaskDetailActivity extends BaseTaskActivity {

	private static final String COMPONENT = "WA00002";

	private String taskId;
	private String servicecode;
	private String statuskey;
	private String statuscode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v63_activity_task_detail);
		taskId = getIntent().getStringExtra("taskId");
		servicecode = getIntent().getStringExtra("servicecode");
		statuskey = getIntent().getStringExtra("statuskey");
		statuscode = getIntent().getStringExtra("statuscode");
		((TextView) findViewById(R.id.titlePanel_titleTextView)).setText(R.string.taskdetail);
		View back = findViewById(R.id.titlePanel_backBtn);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		showProgress(R.string.loading);
		request("getTaskBill", new HashMap<String, String>(), new OnVORequestedListener() {
			public void onVORequested(VOHttpResponse vo) {
				hideProgress();
				// The answer is parsed for this component and action; a flag of 0 means success,
				// and anything else shows the server's description.
				ResponseActionVO res = VOProcessUtil.parseVO(COMPONENT, "getTaskBill", vo.getmWAComponentInstancesVO());
				if (res.getFlag() == 0) {
					// The bill sits under "taskbill" in the first map of the first service code's
					// result list.
					Map bill = (Map) ((Map) res.getServiceCodeList().get(0).getResdata().getList().get(0)).get("taskbill");
					showBill(bill);
				} else {
					toastMsg(res.getDesc());
				}
			}

			// A transport failure only hides the spinner, leaving the screen empty with no
			// message.
			public void onVORequestFailed(VOHttpResponse vo) {
				hideProgress();
			}
		});
	}

	private void request(String actiontype, Map<String, String> params, OnVORequestedListener listener) {
		// These three keys are written last, so they replace any same-named keys the caller put in
		// params.
		params.put("taskid", taskId);
		params.put("statuskey", statuskey);
		params.put("statuscode", statuscode);
		WAActionVO action = new WAActionVO();
		action.setActiontype(actiontype);
		action.setParams(params);
		action.setServicecode(servicecode);
		List<WAActionVO> actions = new ArrayList<WAActionVO>();
		actions.add(action);
		// The URL is the configured server address plus the WA servlet path; the answer comes back
		// through BaseTaskActivity.requestVO.
		requestVO(CommonServers.getServerAddress(this) + CommonServers.SERVER_SERVLET_WA,
				VOProcessUtil.createRequestVO(COMPONENT, actions), listener);
	}

	private void showBill(Map bill) {
		WAPanelView panel = new WAPanelView(this);
		WAGroupView fields = new WAGroupView(this);
		List<Map> fieldList = (List<Map>) bill.get("fields");
		for (int i = 0; i < fieldList.size(); i++) {
			WARow4NameValue row = new WARow4NameValue(this);
			row.setValue((String) fieldList.get(i).get("name"), (String) fieldList.get(i).get("value"));
			fields.addView(row);
			// Separators go only between rows: three fields give three rows and two separators.
			if (i < fieldList.size() - 1) {
				fields.addRowSeparator();
			}
		}
		panel.addGroup(fields);
		WAGroupView flowChart = new WAGroupView(this);
		// The flow chart row is always shown and forwards the same four values this screen was
		// opened with.
		TaskRow4ValueIcon flowChartRow = new TaskRow4ValueIcon(this);
		flowChartRow.setValue(getString(R.string.taskflowchart), "");
		flowChartRow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(V63TaskDetailActivity.this, TaskFlowChartActivity.class);
				intent.putExtra("taskid", taskId);
				intent.putExtra("servicecode", servicecode);
				intent.putExtra("statuskey", statuskey);
				intent.putExtra("statuscode", statuscode);
				startActivity(intent);
			}
		});
		flowChart.addView(flowChartRow);
		panel.addGroup(flowChart);
		List<Map> childtables = (List<Map>) bill.get("childtables");
		// The child group is added only when there are child tables; a null or empty list adds
		// nothing.
		if (childtables != null && !childtables.isEmpty()) {
			WAGroupView children = new WAGroupView(this);
			for (Map table : childtables) {
				for (Object line : (List) table.get("rows")) {
					final ArrayList<String[]> childRow = new ArrayList<String[]>();
					// A line with no "title" cell shows an empty value beside its table's name.
					String title = "";
					for (Object cell : (List) line) {
						String name = (String) ((Map) cell).get("name");
						String value = (String) ((Map) cell).get("value");
						childRow.add(new String[] { name, value });
						if ("title".equals(name)) {
							title = value;
						}
					}
					TaskRow4ValueIcon row = new TaskRow4ValueIcon(this);
					row.setValue((String) table.get("name"), title);
					row.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent(V63TaskDetailActivity.this, TaskChildDetailActivity.class);
							// The whole line goes to TaskChildDetailActivity as a list of
							// name-value pairs in cell order.
							intent.putExtra("childRow", (Serializable) childRow);
							startActivity(intent);
						}
					});
					children.addView(row);
				}
			}
			panel.addGroup(children);
		}
		((LinearLayout) findViewById(R.id.taskDetail_content_panel)).addView(panel);
		LinearLayout bottom = (LinearLayout) findViewById(R.id.task_detailbottom);
		for (Object o : (List) bill.get("actions")) {
			final Map action = (Map) o;
			Button button = new Button(this);
			button.setText((String) action.get("name"));
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					doAction((String) action.get("code"));
				}
			});
			// A width of 0 with weight 1 gives every action button an equal share of the bottom
			// bar.
			bottom.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	private void doAction(String actioncode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("actioncode", actioncode);
		showProgress(R.string.loading);
		request("doTaskAction", params, new OnVORequestedListener() {
			public void onVORequested(VOHttpResponse vo) {
				hideProgress();
				ResponseActionVO res = VOProcessUtil.parseVO(COMPONENT, "doTaskAction", vo.getmWAComponentInstancesVO());
				if (res.getFlag() == 0) {
					toastMsg(R.string.actionsuccess);
					((App) getApplication()).addGlobalVariable("isrefreshlist", "true");
					finish();
				} else {
					// A nonzero flag keeps the screen open and shows the server's message.
					toastMsg(res.getDesc());
				}
			}

			public void onVORequestFailed(VOHttpResponse vo) {
				hideProgress();
			}
		});
	}
}
