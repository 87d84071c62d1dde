/*
 * Hosts the task lists: one of three list fragments fills a frame, and a grid below it holds one
 * cell per task status from the server. onCreate works out inApp, creates or restores the
 * fragments, then loads the statuses either from the login response kept in App or by a fresh
 * request to the WA servlet. Parsed statuses go into statuslist, and a handler message rebuilds
 * the grid on the main thread. A tap on a cell picks a fragment by status id or opens
 * NCTaskSettingActivity. It also acts on a pending push flag at creation and clears the badge on
 * resume.
 */
package wa.android.task.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.vo.wa.component.struct.ResDataVO;
import nc.vo.wa.component.struct.ServiceCodeRes;
import nc.vo.wa.component.struct.WAComponentInstancesVO;

import wa.android.common.App;
import wa.android.common.network.VOHttpResponse;
import wa.android.common.vo.ResponseActionVO;
import wa.android.common.vo.VOProcessUtil;
import wa.android.constants.CommonServers;
import wa.android.module.v63task.R;
import wa.android.pushbadge.utils.BadgeNotificationUtil;
import wa.android.task.adapter.BottomGridViewAdapter;
import wa.android.task.view.WATaskGridView;
import wa.android.tasklist.fragment.V63TaskLauchListFragment;
import wa.android.tasklist.fragment.V63TaskMyListFragment;
import wa.android.tasklist.fragment.V63TaskReadListFragment;
import wa.android.v63task.data.FuncVO;
import wa.android.v63task.data.TaskStatusListVO;
import wa.android.v63task.data.TaskStatusVO;

public class V63TaskListGroupActivity extends BaseTaskActivity {

  private WATaskGridView bottomView;
  /**
   * Rebuilt on each updateBottomView call; its setFocusAt gives the click handler the status id of
   * a cell position.
   */
  private BottomGridViewAdapter adapter;
  /**
   * True when the starting intent carries a "funInfo" extra; then the grid has no extra cell after
   * the statuses, and the flag goes into each new fragment's arguments and to the adapter.
   */
  private boolean inApp;
  /**
   * The three list fragments, one per list status.
   */
  private V63TaskMyListFragment myListFragment;
  private V63TaskReadListFragment readListFragment;
  private V63TaskLauchListFragment lauchListFragment;

  /**
   * Grid position of the list tab last chosen; taps on this position are ignored, and it changes
   * only when a tap shows a fragment, so opening the settings screen leaves it as it was.
   */
  private int location = 0;
  /**
   * Holds the statuses that the grid and getTitleForFragment read; handleResponsewithlogin
   * replaces its list as a whole.
   */
  private TaskStatusListVO statuslist = new TaskStatusListVO();
  /**
   * Every status id accepted so far, appended with no separator and never cleared, so the
   * duplicate check in handleResponsewithlogin spans all calls for the activity's life; after
   * "ishandled" then "mypieces" it reads "ishandledmypieces".
   */
  private StringBuffer btnstr = new StringBuffer("");

  /**
   * Set true whenever a list fragment is chosen, and false when a tap opens NCTaskSettingActivity.
   */
  private boolean issubactivity = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_task_list_fragmentcontainer);
    // Must be set before initFragment, which copies it into the new fragments' arguments.
    inApp = this.getIntent().getSerializableExtra("funInfo") != null;
    initFragment(savedInstanceState);
    bottomView = (WATaskGridView) this.findViewById(R.id.activitygroup_grid);
    // Runs after the fragments and bottomView exist, because it may show myListFragment at once;
    // in the login-data branch the grid rebuild is posted through handler, so it happens after
    // onCreate returns.
    initBottomViewData();

    SharedPreferences sp = this.getSharedPreferences("pushflag", Context.MODE_PRIVATE);
    // A notification that arrived before this screen existed leaves "pushtohandle" set; it is
    // handled once against the top activity, then cleared with a synchronous commit so a later
    // onCreate does not handle it again.
    if (sp.getBoolean("pushtohandle", false)) {
      App application = (App) this.getApplication();
      application.processNotification(application.getTopActivity());
      sp.edit().putBoolean("pushtohandle", false).commit();
    }

  }

  @Override
  protected void onResume() {
    // Clears the app badge each time the screen comes back to the front, before the superclass
    // runs its own resume work.
    BadgeNotificationUtil.clearBadge(this, null);
    super.onResume();
  }

  @Override
  public void onNewIntent(Intent intent) {
    // The new intent is not passed to setIntent, so getIntent still returns the one that created
    // the activity, and inApp keeps its first value.
    super.onNewIntent(intent);
  }

  /**
   * Returns the name of the status whose id equals type, or "" if it is not found, the list is
   * still empty or an exception occurs. For "mypieces" and "submit" it also swaps in the matching
   * fragment unless that one is already added, but "ishandled" leaves the current fragment in place.
   */
  public String getTitleForFragment(String type) {
    // A null type throws on equals, and the catch turns that into the empty result.
    String title = "";
    try {
      if (type.equals("ishandled")) {
        for (TaskStatusVO status : statuslist.getTaskstatuslist()) {
          if (type.equals(status.getId())) {
            title = status.getName();
            break;
          }
        }
      } else if (type.equals("mypieces")) {
        for (TaskStatusVO status : statuslist.getTaskstatuslist()) {
          if (type.equals(status.getId())) {
            title = status.getName();
            break;
          }
        }
        // Called even when no status matched, so the fragment is swapped whatever the title is.
        showUnlessAdded(readListFragment);
        issubactivity = true;
      } else if (type.equals("submit")) {
        for (TaskStatusVO status : statuslist.getTaskstatuslist()) {
          if (type.equals(status.getId())) {
            title = status.getName();
            break;
          }
        }
        showUnlessAdded(lauchListFragment);
        issubactivity = true;
      }
    } catch (Exception e) {
      Log.i("AppTask", "get title exception");
    }
    return title;
  }

  /**
   * On recreation the fragment that was showing comes from the saved state under the key that
   * onSaveInstanceState writes. The others are built new, as on a first start, sharing one
   * arguments bundle.
   */
  private void initFragment(Bundle savedInstanceState) {
    // A key missing from the bundle leaves its field null, and the checks below then build that
    // fragment new.
    if (savedInstanceState != null) {
      myListFragment = (V63TaskMyListFragment) getSupportFragmentManager().getFragment(savedInstanceState, "myListFragment");
      readListFragment = (V63TaskReadListFragment) getSupportFragmentManager().getFragment(savedInstanceState, "readListFragment");
      lauchListFragment = (V63TaskLauchListFragment) getSupportFragmentManager().getFragment(savedInstanceState, "lauchListFragment");
    }
    // Restored fragments keep the arguments they were saved with; only the new ones get this
    // bundle.
    Bundle args = new Bundle();
    args.putBoolean("inApp", inApp);
    if (myListFragment == null) {
      myListFragment = new V63TaskMyListFragment();
      myListFragment.setArguments(args);
    }
    if (readListFragment == null) {
      readListFragment = new V63TaskReadListFragment();
      readListFragment.setArguments(args);
    }
    if (lauchListFragment == null) {
      lauchListFragment = new V63TaskLauchListFragment();
      lauchListFragment.setArguments(args);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // putFragment throws for a fragment the manager does not hold, for example one never shown or
    // one a tab has replaced, so only the added fragment, the one showing, is written.
    if (myListFragment.isAdded()) {
      getSupportFragmentManager().putFragment(outState, "myListFragment", myListFragment);
    }
    if (readListFragment.isAdded()) {
      getSupportFragmentManager().putFragment(outState, "readListFragment", readListFragment);
    }
    if (lauchListFragment.isAdded()) {
      getSupportFragmentManager().putFragment(outState, "lauchListFragment", lauchListFragment);
    }
  }

  /**
   * Puts the fragment in the container unless it is already there: on this support library,
   * replacing a fragment with itself takes it off the screen and creates it again.
   */
  private void showUnlessAdded(Fragment fragment) {
    if (!fragment.isAdded()) {
      getSupportFragmentManager().beginTransaction().replace(R.id.activityFrameLayout, fragment).commit();
    }
  }

  private void initBottomViewData() {
    // The response stored under "after_login_voHttpResponse" already holds the login-time answers
    // for component WA00002, so no request is made when it is present.
    VOHttpResponse vo = (VOHttpResponse) ((App) this.getApplicationContext()).getGlobalVariables("after_login_voHttpResponse");
    if (vo != null) {
      // The function list is parsed before the statuses; a non-zero flag there makes
      // handleFunlistResponsewithlogin call FuncVO.deleteFuncList instead.
      ResponseActionVO funresponseVO = VOProcessUtil.parseVO("WA00002", "getFunList", vo.getmWAComponentInstancesVO());
      handleFunlistResponsewithlogin(funresponseVO);
      ResponseActionVO responseVO = VOProcessUtil.parseVO("WA00002", "getTaskStatusList", vo.getmWAComponentInstancesVO());
      handleResponsewithlogin(responseVO);
      // A restored myListFragment is already in the container.
      showUnlessAdded(myListFragment);
      APPLogFunName = "列表";
      APPLogFunTitle = "";
    } else {
      // Without stored login data, one request carries three actions for WA00002, each with empty
      // groupid and usrid: the status list, the button list for status ishandled, and the first
      // page of ishandled tasks.
      Map<String, Map<String, String>> actionsMap = new HashMap<String, Map<String, String>>();
      Map<String, String> params = new HashMap<String, String>();
      params.put("groupid", "");
      params.put("usrid", "");
      actionsMap.put("getTaskStatusList", params);
      Map<String, String> buttonListParams = new HashMap<String, String>();
      buttonListParams.put("groupid", "");
      buttonListParams.put("usrid", "");
      buttonListParams.put("status", "ishandled");
      actionsMap.put("getTaskButtonList", buttonListParams);
      Map<String, String> taskListParams = new HashMap<String, String>();
      taskListParams.put("groupid", "");
      taskListParams.put("usrid", "");
      taskListParams.put("statuscode", "");
      taskListParams.put("statuskey", "ishandled");
      // Today's date in the device's default time zone, written as year-month-day with hyphens.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      taskListParams.put("date", sdf.format(System.currentTimeMillis()));
      taskListParams.put("startline", "1");
      taskListParams.put("count", "25");
      actionsMap.put("getNC63TaskList", taskListParams);

      WAComponentInstancesVO createRequestVO = VOProcessUtil.createRequestVO("WA00002", actionsMap);
      requestVO(CommonServers.getServerAddress(this) + CommonServers.SERVER_SERVLET_WA, createRequestVO, new OnVORequestedListener() {
        @Override
        public void onVORequested(VOHttpResponse vo) {
          // Only the getTaskStatusList action is read from this response, and the list fragment is
          // shown only after parsing.
          ResponseActionVO responseVO = VOProcessUtil.parseVO("WA00002", "getTaskStatusList", vo.getmWAComponentInstancesVO());
          handleResponsewithlogin(responseVO);
          showUnlessAdded(myListFragment);
          APPLogFunName = "列表";
          APPLogFunTitle = "";
        }

        @Override
        public void onVORequestFailed(VOHttpResponse vo) {
        }

      });
    }
  }

  private void handleResponsewithlogin(ResponseActionVO responseVO) {
    // Flag 0 means the answer parsed; any other flag shows its desc in a toast and leaves
    // statuslist and the grid unchanged.
    switch (responseVO.getFlag()) {
      case 0:
        if (responseVO.getServiceCodeList() != null) {
          List<TaskStatusVO> taskstatuslist = new ArrayList<TaskStatusVO>();
          for (ServiceCodeRes serviceCodeRes : responseVO.getServiceCodeList()) {
            if (serviceCodeRes.getResdata() != null) {
              ResDataVO resDataVO = serviceCodeRes.getResdata();
              // Only the first element of each result's list is read.
              Map map = (Map) resDataVO.getList().get(0);
              if (map.get("statuslist") != null) {
                // Ids and names come from statuslist.status, a list of maps with "id" and "name"
                // keys.
                List<Map<String, String>> statuslistmap = (List<Map<String, String>>) ((Map) map.get("statuslist")).get("status");
                for (Map<String, String> statusmap : statuslistmap) {
                  // skip status ids that were already added
                  if (!btnstr.toString().contains(statusmap.get("id"))) {
                    btnstr.append(statusmap.get("id"));
                    TaskStatusVO status = new TaskStatusVO();
                    status.setId(statusmap.get("id"));
                    status.setName(statusmap.get("name"));
                    taskstatuslist.add(status);
                  }
                }
              }
            }
          }
          // Replaces the list with what this call accepted, in response order.
          statuslist.setTaskstatuslist(taskstatuslist);
          // The grid is rebuilt from a message on handler rather than here, so updateBottomView
          // runs later on the main thread's looper.
          handler.sendEmptyMessage(0);
        } else {
          Log.i("解析按钮", "出错");
        }
        break;
      default:
        Toast.makeText(this, responseVO.getDesc(), Toast.LENGTH_SHORT).show();
    }
  }

  private void handleFunlistResponsewithlogin(ResponseActionVO responseVO) {
    switch (responseVO.getFlag()) {
      case 0:
        if (responseVO.getServiceCodeList() != null) {
          for (ServiceCodeRes serviceCodeRes : responseVO.getServiceCodeList()) {
            if (serviceCodeRes.getResdata() != null) {
              ResDataVO resDataVO = serviceCodeRes.getResdata();
              Map map = (Map) resDataVO.getList().get(0);
              // Each result's first list element goes to FuncVO.resFunList, with this activity as
              // the context.
              FuncVO.resFunList(map, this);
            }
          }
        } else {
          Log.i("解析按钮", "出错");
        }
        break;
      default:
        // Any non-zero flag calls FuncVO.deleteFuncList instead of parsing.
        FuncVO.deleteFuncList(this);
    }
  }

  /**
   * Created when the activity object is built, so it is ready before onCreate reaches
   * handleResponsewithlogin; message 0 is the only one handled.
   */
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          updateBottomView();
          break;
      }
    }
  };

  private void updateBottomView() {
    adapter = new BottomGridViewAdapter(this, statuslist, inApp);
    // One column per status, plus one more outside inApp: three statuses give four columns, or
    // three when inApp.
    bottomView.setNumColumns(statuslist.getTaskstatuslist().size() + (inApp ? 0 : 1));
    bottomView.setBackgroundResource(R.drawable.tabbar_bg);
    bottomView.setGravity(Gravity.CENTER);
    bottomView.setAdapter(adapter);
    bottomView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position,
                              long id) {
        // A tap on the current position does nothing.
        if (position != location) {

          switch (position) {
            // Position 0 always shows myListFragment without asking the adapter for an id.
            case 0:
              location = 0;
              adapter.setFocusAt(0);
              adapter.notifyDataSetChanged();

              getSupportFragmentManager().beginTransaction().replace(R.id.activityFrameLayout, myListFragment).commit();
              issubactivity = true;
              break;
            case 1:
              // The three known ids pick a fragment; any other id opens NCTaskSettingActivity and
              // leaves location as it was.
              String statusId1 = adapter.setFocusAt(1);
              adapter.notifyDataSetChanged();
              if (statusId1.equals("ishandled")) {
                location = 1;
                getSupportFragmentManager().beginTransaction().replace(R.id.activityFrameLayout, myListFragment).commit();
                issubactivity = true;
              } else if (statusId1.equals("mypieces")) {
                location = 1;
                getSupportFragmentManager().beginTransaction().replace(R.id.activityFrameLayout, readListFragment).commit();
                issubactivity = true;
              } else if (statusId1.equals("submit")) {
                location = 1;
                getSupportFragmentManager().beginTransaction().replace(R.id.activityFrameLayout, lauchListFragment).commit();
                issubactivity = true;
              } else {
                Intent intent = new Intent(V63TaskListGroupActivity.this, NCTaskSettingActivity.class);
                startActivity(intent);
                issubactivity = false;
              }
              break;
            case 2:
              // Same mapping as position 1, for the third cell.
              String statusId2 = adapter.setFocusAt(2);
              adapter.notifyDataSetChanged();
              if (statusId2.equals("ishandled")) {
                location = 2;
                getSupportFragmentManager().beginTransaction().replace(R.id.activityFrameLayout, myListFragment).commit();
                issubactivity = true;
              } else if (statusId2.equals("mypieces")) {
                location = 2;
                getSupportFragmentManager().beginTransaction().replace(R.id.activityFrameLayout, readListFragment).commit();
                issubactivity = true;
              } else if (statusId2.equals("submit")) {
                location = 2;
                getSupportFragmentManager().beginTransaction().replace(R.id.activityFrameLayout, lauchListFragment).commit();
                issubactivity = true;
              } else {
                Intent intent = new Intent(V63TaskListGroupActivity.this, NCTaskSettingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent);
                issubactivity = false;
              }
              break;
            case 3:
              // Same mapping again, for the fourth cell.
              String statusId3 = adapter.setFocusAt(3);
              adapter.notifyDataSetChanged();
              if (statusId3.equals("ishandled")) {
                location = 3;
                getSupportFragmentManager().beginTransaction().replace(R.id.activityFrameLayout, myListFragment).commit();
                issubactivity = true;
              } else if (statusId3.equals("mypieces")) {
                location = 3;
                getSupportFragmentManager().beginTransaction().replace(R.id.activityFrameLayout, readListFragment).commit();
                issubactivity = true;
              } else if (statusId3.equals("submit")) {
                location = 3;
                getSupportFragmentManager().beginTransaction().replace(R.id.activityFrameLayout, lauchListFragment).commit();
                issubactivity = true;
              } else {
                Intent intent = new Intent(V63TaskListGroupActivity.this, NCTaskSettingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent);
                issubactivity = false;
              }
              break;
            // Positions beyond 3 open NCTaskSettingActivity with no status lookup.
            default:
              Intent intent = new Intent(V63TaskListGroupActivity.this, NCTaskSettingActivity.class);
              intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
              startActivity(intent);
              issubactivity = false;
          }
        }
      }
    });
    // The grid is made visible only once it has an adapter and a click listener.
    bottomView.setVisibility(View.VISIBLE);
    bottomView.setVerticalScrollBarEnabled(false);
    // Marks the first cell, which matches location's starting value of 0 and the myListFragment
    // that initBottomViewData shows.
    adapter.setFocusAt(0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

}
