/*
 * Shows one status tab of the task list as an expandable list of task groups, loaded in pages of
 * 25 rows through TaskListDataProvider, with results coming back on a Handler. A pull refresh, a
 * status-button tap, a search result or a resume flag resets currentStartLine to 1 and replaces
 * the rows. Scrolling to the end moves the start line on by pageSize and appends the new rows,
 * merging a group that a page boundary split. The handler uses each response's row count to decide
 * whether more pages can load, and shows the status buttons and search bar the response describes.
 * It also switches between the list and the no-data panel. setInitData must run before any load,
 * since every load calls show on the progressDlg it creates.
 */
package wa.android.tasklist.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yonyou.ma.platform.modul.analytics.MaMobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wa.android.common.App;
import wa.android.common.activity.BaseActivity;
import wa.android.libs.extlistview.WAEXLoadListView;
import wa.android.module.v63task.R;
import wa.android.task.activity.BaseTaskActivity;
import wa.android.task.activity.V63TaskDetailActivity;
import wa.android.task.activity.V63TaskListGroupActivity;
import wa.android.task.activityutil.TaskListUtil;
import wa.android.task.adapter.V63TaskListAdapter;
import wa.android.task.btngroupview.TaskButtonGroupViewForNewUE;
import wa.android.task.btngroupview.WAButtonDrawables;
import wa.android.task.vo.TaskBtnVO;
import wa.android.tasklist.dataprovider.TaskListDataProvider;
import wa.android.v63task.data.FuncItem;
import wa.android.v63task.data.V63TaskGroupVO;

/**
 * Abstract, and registered as the button group's OnActionListener, so a tap on a status button
 * arrives at doAction.
 */
public abstract class V63TaskListBaseFragment extends Fragment implements TaskButtonGroupViewForNewUE.OnActionListener {

	protected WAEXLoadListView taskExListView;
	protected V63TaskListAdapter adapter;
	protected List<V63TaskGroupVO> taskGroupList;
	protected View noDataView;
	protected RelativeLayout search_layout;
	protected TextView search_btn;
	protected Button addBtn;
	protected TextView titleTextView;
	private PopupWindow tipWindow;
	protected final String ACTION_CHANGE_ACTION = "changeAction";
	protected final String ACTION_CHANGE_TASKLIST = "changeTaskListAction";
	protected final String ACTION_DOWNREFRESH_TASKLIST = "downRefreshTaskListAction";
	protected final String ACTION_UPLOAD_TASKLIST = "upLoadTaskListAction";
	protected final String ACTION_GET_BUTTON = "getButtonList";

	/**
	 * Empty until a response carrying buttons sets it to the first button's code; it is sent with
	 * every request together with currentStatusKey.
	 */
	protected String currentStatusCode = "";
	protected String currentStatusKey = "ishandled";

	protected Handler handler;
	protected TaskListDataProvider dp;
	protected ProgressDialog progressDlg;
	protected TaskButtonGroupViewForNewUE taskBtnGroupView;

	protected List<TaskBtnVO> taskBtnList;
	protected List<String> btnsName;
	protected List<FuncItem> funcItems;

	/**
	 * 1-based first row of the page being asked for: it moves 1, 26, 51 as pages load, and steps
	 * back by pageSize when a later page fails.
	 */
	protected int currentStartLine = 1;
	protected int pageSize = 25;
	/**
	 * Taken from the response's "issinglesc" value; when false, loading further pages is switched
	 * off whatever the row count.
	 */
	protected boolean issingleservicecode = true;
	/**
	 * Last search string; it goes into a page request only while isSearchWithCondition is true.
	 */
	protected String condition = "";

	/**
	 * Parts of the analytics page name, joined as simple class name, this value and the title with
	 * "_" between them.
	 */
	protected String APPLogFunName = "列表";
	protected String APPLogFunTitle = "";
	protected boolean isHasSearch = false;
	protected boolean isSearchWithCondition = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initData runs before super.onCreate and builds the handler and dp; dp is given the
		// hosting activity cast to BaseTaskActivity.
		initData();
		super.onCreate(savedInstanceState);
		// A flag left at "true" is cleared on creation, so the first onResume of a new fragment
		// does not reload because of it.
		if ((((App) getActivity().getApplication()).getGlobalVariables("isrefreshlist")) != null
				&& ((App) getActivity().getApplication()).getGlobalVariables("isrefreshlist").equals("true")) {
			((App) getActivity().getApplication()).addGlobalVariable("isrefreshlist", "false");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_task_list_fragment, container, false);
		initView(rootView);
		// Same title the title bar shows, so onPageStart and onPageEnd report the same page name.
		APPLogFunTitle = ((V63TaskListGroupActivity) getActivity()).getTitleForFragment(currentStatusKey);
		return rootView;
	}

	@Override
	public void onResume() {
		try {
			// The analytics call is wrapped so that a failure in it only logs and never stops the
			// resume.
			MaMobclickAgent.onPageStart(getActivity(), getClass().getSimpleName() + "_"
					+ APPLogFunName + "_" + APPLogFunTitle);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
		// A detail screen or a push can set these global flags to "true". Either one resets paging
		// to line 1 and reloads the first page without the search condition, which ends the search,
		// then the flag goes back to "false" so the reload happens only once.
		if ((((App) getActivity().getApplication()).getGlobalVariables("isrefreshlist")) != null
				&& ((App) getActivity().getApplication()).getGlobalVariables("isrefreshlist").equals("true")) {
			((App) getActivity().getApplication()).addGlobalVariable("isrefreshlist", "false");
			// progressDlg is built in setInitData, so that method must have run before the
			// fragment resumes with a flag set.
			progressDlg.show();
			isSearchWithCondition = false;
			currentStartLine = 1;
			dp.getTaskListandButtonList(currentStatusKey, currentStatusCode, getCurrentDate(), currentStartLine,
					pageSize, ACTION_DOWNREFRESH_TASKLIST);
		} else if ((((App) getActivity().getApplication()).getGlobalVariables("isrefreshlistfrompush")) != null
				&& ((App) getActivity().getApplication()).getGlobalVariables("isrefreshlistfrompush").equals("true")) {
			progressDlg.show();
			isSearchWithCondition = false;
			currentStartLine = 1;
			dp.getTaskListandButtonList(currentStatusKey, currentStatusCode, getCurrentDate(), currentStartLine,
					pageSize, ACTION_DOWNREFRESH_TASKLIST);
			((App) getActivity().getApplication()).addGlobalVariable("isrefreshlistfrompush", "false");
		}

		if(((App)getActivity().getApplication()).intentServiceStart != null){
			((App)getActivity().getApplication()).processNotification();
		}

		if (tipWindow != null) {
			tipWindow.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Built exactly as in onResume so the end event pairs with its start event.
			MaMobclickAgent.onPageEnd(getActivity(), getClass().getSimpleName() + "_"
					+ APPLogFunName + "_" + APPLogFunTitle);
		} catch (Exception t) {
			t.printStackTrace();
		}
	}

	//初始化数据
	public void setInitData(Context ctx) {
		// Not cancelable: only the handler dismisses it, once a response has been handled.
		progressDlg = new ProgressDialog(getActivity());
		progressDlg.setMessage(getResources().getString(R.string.loading));
		progressDlg.setCancelable(false);
	}

	public void setInitRequestData(Intent intent) {

	}

	@SuppressLint("HandlerLeak")
	private void initData() {
		handler = new Handler() {
			@SuppressWarnings("unchecked")
			public void handleMessage(Message msg) {
				// The response map may carry "list", "issinglesc", "btnlist", "btnnames" and
				// "funcItems"; the title bar is updated only when "list" is present.
				Map map = (Map) msg.obj;
				List<V63TaskGroupVO> list = null;
				if (map != null) {
					list = (List<V63TaskGroupVO>) map.get("list");
					if (list != null) {
						issingleservicecode = ((String) map.get("issinglesc")).equals("true");
						if (issingleservicecode) {
							taskExListView.setCanLoad(true);
							// With pageSize 25: a full page of 25 rows keeps loading on; 10 rows
							// on the page starting at 26 toasts "no more data" and stops loading;
							// 10 rows on the first page stops loading without a toast.
							if (calTaskListSize(list) < pageSize) {
								if (currentStartLine != 1) {
									((BaseActivity) getActivity()).toastMsg(getString(R.string.nomoredata));
								}
								taskExListView.setCanLoad(false);
							} else {
								taskExListView.setCanLoad(true);
							}
						} else {
							taskExListView.setCanLoad(false);
						}
						handleTitleBar(map);
					}
				}
				// Cases 0 to 2 replace the rows and scroll to the top, case 3 appends a page, case
				// 4 is an empty result that may still carry buttons, and cases 5 and 6 show the
				// no-data panel or an error.
				switch (msg.what) {
					case 0:
						showListView();
						if (map.get("btnlist") != null && ((List) map.get("btnlist")).size() > 0) {
							taskBtnList = (List) map.get("btnlist");
							btnsName = (List) map.get("btnnames");
							// The first button's code becomes the current status, so later page
							// and refresh requests ask for that button's tasks.
							currentStatusCode = taskBtnList.get(0).getCode();
							taskBtnGroupView.setVisibility(View.VISIBLE);
							taskBtnGroupView.setData(btnsName, WAButtonDrawables.getBtnDrawablesPressed(btnsName
									.size()), WAButtonDrawables.getBtnDrawablesUnPress(btnsName.size()),
									V63TaskListBaseFragment.this);
						}
						// A null or empty list leaves the rows already shown in place.
						if (list != null && list.size() > 0) {
							taskGroupList.clear();
							taskGroupList.addAll(list);
							adapter.notifyDataSetChanged();
							taskExListView.setSelection(0);
						}
						expandListView();
						break;
					case 1:
						showListView();
						if (list != null && list.size() > 0) {
							taskGroupList.clear();
							taskGroupList.addAll(list);
							adapter.notifyDataSetChanged();
							taskExListView.setSelection(0);
						}
						expandListView();
						break;
					case 2:
						showListView();
						if (list != null && list.size() > 0) {
							taskGroupList.clear();
							taskGroupList.addAll(list);
							adapter.notifyDataSetChanged();
							taskExListView.setSelection(0);
							taskExListView.onRefreshComplete();
						}
						expandListView();
						break;
					case 3:
						showListView();
						if (list != null && list.size() > 0) {
							// Appends rather than replaces, because this case answers a request
							// for a further page.
							getNewList(list);
							adapter.notifyDataSetChanged();
							taskExListView.onRefreshComplete();
						}
						expandListView();
						break;
					case 4:
						if (map.get("btnlist") != null && ((List) map.get("btnlist")).size() > 0) {
							taskBtnList = (List) map.get("btnlist");
							btnsName = (List) map.get("btnnames");
							currentStatusCode = taskBtnList.get(0).getCode();
							taskBtnGroupView.setVisibility(View.VISIBLE);
							taskBtnGroupView.setData(btnsName, WAButtonDrawables.getBtnDrawablesPressed(btnsName
									.size()), WAButtonDrawables.getBtnDrawablesUnPress(btnsName.size()),
									V63TaskListBaseFragment.this);
						}
						showListView();
						// Nothing on the first page means no tasks at all, so the no-data panel
						// shows; nothing on a later page means the end of the data.
						if (currentStartLine == 1) {
							showNoDataImageView();
						} else {
							taskExListView.setCanLoad(false);
							((BaseActivity) getActivity()).toastMsg(getString(R.string.nomoredata));
							taskExListView.onRefreshComplete();
						}
						break;
					case 5:
						showNoDataImageView();
						taskExListView.onRefreshComplete();
						break;
					case 6:
						if (currentStartLine == 1) {
							showNoDataImageView();
							taskExListView.onRefreshComplete();
						} else {
							// the page was not shown: the next scroll to the end asks it again
							currentStartLine = currentStartLine - pageSize;
						}
						((BaseActivity) getActivity()).toastMsg(getString(R.string.error_server));
						break;
				}
				// Every load shows the dialog, so this ends the pull-refresh spinner and dismisses
				// the dialog after each handled response.
				if (progressDlg != null && progressDlg.isShowing()) {
					adapter.notifyDataSetChanged();
					taskExListView.onRefreshComplete();
					progressDlg.dismiss();
				}
			}
		};

		dp = new TaskListDataProvider((BaseTaskActivity) getActivity(), handler);
	}

	/**
	 * Example: shown groups end with "A" holding 3 items and the new page is [A with 2, B with 5];
	 * A then holds 5 items and B is added after it. Without a shared name, all new groups are
	 * simply added.
	 */
	private void getNewList(List<V63TaskGroupVO> list) {
		int oSize = taskGroupList.size();
		int nSize = list.size();
		// Needs at least one group already shown, since it compares the last shown group with the
		// first new one.
		if (taskGroupList.get(oSize - 1).getGroupName().equals(list.get(0).getGroupName())) {
			List<Map<String, String>> items = list.get(0).getItems();
			taskGroupList.get(oSize - 1).getItems().addAll(items);
			if (nSize > 1) {
				for (int i = 1; i < nSize; i++) {
					taskGroupList.add(list.get(i));
				}
			}
		} else {
			taskGroupList.addAll(list);
		}
	}

	private void initView(View rootView) {

		search_layout = (RelativeLayout) rootView.findViewById(R.id.search_frame);
		search_layout.setVisibility(View.GONE);
		addBtn = (Button) rootView.findViewById(R.id.titlePanel_addBtn);
		addBtn.setVisibility(View.INVISIBLE);

		titleTextView = (TextView) rootView.findViewById(R.id.titlePanel_titleTextView);
		View back = rootView.findViewById(R.id.titlePanel_backBtn);
		// The back button only appears when the arguments carry "inApp" set to true; the arguments
		// bundle must be set.
		if (this.getArguments().getBoolean("inApp")) {
			back.setVisibility(View.VISIBLE);
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}

		titleTextView.setText(((V63TaskListGroupActivity) getActivity()).getTitleForFragment(currentStatusKey));

		LinearLayout bottomlinearlayout = (LinearLayout) rootView.findViewById(R.id.bottomlinearlayout);
		bottomlinearlayout.setVisibility(View.GONE);

		noDataView = rootView.findViewById(R.id.taskMain_nodataPanel);
		taskBtnGroupView = (TaskButtonGroupViewForNewUE) rootView.findViewById(R.id.taskMain_buttonGroupView);
		// The adapter holds this same list object, so the handler must change its contents and
		// call notifyDataSetChanged, never swap the list for another.
		taskGroupList = new ArrayList<V63TaskGroupVO>();
		taskExListView = (WAEXLoadListView) rootView.findViewById(R.id.taskMain_taskListExListView);
		adapter = new V63TaskListAdapter(getActivity(), taskGroupList);
		taskExListView.setAdapter(adapter);

		taskExListView.setOnRefreshListener(new WAEXLoadListView.OnRefreshListener() {
			public void onUpRefresh() {
				isSearchWithCondition = false;
				progressDlg.show();
				currentStartLine = 1;
				dp.getTaskListandButtonList(currentStatusKey, currentStatusCode, getCurrentDate(), currentStartLine,
						pageSize, ACTION_DOWNREFRESH_TASKLIST);
			}

			public void onDownRefresh() {
				progressDlg.show();
				// The start line moves on before the request; if the page fails, case 6 moves it
				// back.
				currentStartLine = currentStartLine + pageSize;
				if (isSearchWithCondition) {
					dp.getTaskListandButtonList(currentStatusKey, currentStatusCode, getCurrentDate(),
							currentStartLine, pageSize, ACTION_UPLOAD_TASKLIST,condition);
				}else{
					dp.getTaskListandButtonList(currentStatusKey, currentStatusCode, getCurrentDate(),
							currentStartLine, pageSize, ACTION_UPLOAD_TASKLIST);
				}
			}
		});

		taskExListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
										long id) {
				// Each child row is a map read by key; its taskId and servicecode, plus the
				// current status key and code, go to the detail screen.
				V63TaskGroupVO data = taskGroupList.get(groupPosition);
				String taskId = data.getItemValue(childPosition, "taskId");
				String servicecode = data.getItemValue(childPosition, "servicecode");
				Intent intent = new Intent();
				intent.putExtra("taskId", taskId);
				intent.putExtra("servicecode", servicecode);
				intent.putExtra("statuskey", currentStatusKey);
				intent.putExtra("statuscode", currentStatusCode);
				intent.setClass(getActivity(), V63TaskDetailActivity.class);
				startActivity(intent);
				return false;
			}
		});

	}

	/**
	 * Unlike the pull refresh, this leaves isSearchWithCondition as it is, so a later page request
	 * can still add the search condition.
	 */
	public void refresh() {
		progressDlg.show();
		currentStartLine = 1;
		dp.getTaskListandButtonList(currentStatusKey, currentStatusCode, getCurrentDate(), currentStartLine, pageSize,
				ACTION_DOWNREFRESH_TASKLIST);
	}

	/**
	 * Only the "iscansearch" func item decides whether the search bar is visible.
	 * isHasSearch is only ever set to true inside the loop, and only an empty or missing list
	 * turns it back to false.
	 */
	private void handleTitleBar(Map map) {
		// Only the first found "iscansearch" item with value "Y" sets isHasSearch, and any later
		// such item with another value still hides the bar again.
		funcItems = (List<FuncItem>) map.get("funcItems");
		if (funcItems != null && funcItems.size() > 0) {
			for (FuncItem funcItem : funcItems) {
				if (funcItem.getItemname().equals("iscansearch") && funcItem.getItemvalue().equals("Y")) {
					isHasSearch = true;
					search_layout.setVisibility(View.VISIBLE);
					titleTextView.setVisibility(View.GONE);
					TaskListUtil.setRightBtnListener(search_layout, isHasSearch, getActivity(),
							V63TaskListBaseFragment.this);
				} else if (funcItem.getItemname().equals("iscansearch")) {
					search_layout.setVisibility(View.GONE);
					titleTextView.setVisibility(View.VISIBLE);
				}
			}
		} else {
			isHasSearch = false;
			search_layout.setVisibility(View.GONE);
			titleTextView.setVisibility(View.VISIBLE);
			TaskListUtil.setRightBtnListener(search_layout, isHasSearch, getActivity(), V63TaskListBaseFragment.this);
		}

	}

	@SuppressLint("SimpleDateFormat")
	protected String getCurrentDate() {
		// Today's date in the device's default time zone, zero-padded as year-month-day, sent with
		// every request.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(System.currentTimeMillis());
	}

	protected void showNoDataImageView() {
		noDataView.setVisibility(View.VISIBLE);
		taskExListView.setVisibility(View.GONE);
	}

	protected void expandListView() {
		// Every group is expanded after each replace or append, so all tasks are visible without
		// taps.
		for (int i = 0; i < taskGroupList.size(); i++) {
			taskExListView.expandGroup(i);
		}
	}

	protected void showListView() {
		noDataView.setVisibility(View.GONE);
		taskExListView.setVisibility(View.VISIBLE);
	}

	public boolean doAction(String btnName, int index) {
		currentStartLine = 1;
		currentStatusCode = taskBtnList.get(index).getCode();
		progressDlg.show();
		isSearchWithCondition = false;
		dp.getTaskListandButtonList(currentStatusKey, currentStatusCode, getCurrentDate(), currentStartLine, pageSize,
				ACTION_CHANGE_TASKLIST);
		return true;
	}

	/**
	 * Adds up each group's size(), so the end-of-data check counts rows, not groups; a page of 25
	 * rows may span several groups.
	 */
	private int calTaskListSize(List<V63TaskGroupVO> data){
		int size = 0;
		for (V63TaskGroupVO m : data){
			size = size + m.size();
		}
		return size;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
			case 1:
				condition = data.getStringExtra("searchStr");
				isSearchWithCondition = true;
				currentStartLine = 1;
				progressDlg.show();
				dp.getTaskListandButtonList(currentStatusKey, currentStatusCode, getCurrentDate(), currentStartLine, pageSize,
						ACTION_DOWNREFRESH_TASKLIST,condition);
				break;
		}
	}

}
