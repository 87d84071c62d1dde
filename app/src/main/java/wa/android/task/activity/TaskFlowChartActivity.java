/*
 * Loads a task's flow chart from the server and shows it as a zoomable image in landscape.
 * onCreate reads the task id, service code and status values from the intent, then initData shows
 * a progress dialog and sends the request built by getTaskHtmlContent. When the reply is parsed,
 * flowChartContent is filled, and initView decodes the chart file from the task's folder into an
 * ImageZoomView. Zoom buttons and touch gestures share one ImageZoomState, and a title-bar button
 * lists further charts that open in TaskFlowChartChildActivity. finish deletes the task's chart
 * folder.
 */
package wa.android.task.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.vo.wa.component.struct.ResDataVO;
import nc.vo.wa.component.struct.ServiceCodeRes;

import wa.android.common.network.VOHttpResponse;
import wa.android.common.vo.ResponseActionVO;
import wa.android.common.vo.VOProcessUtil;
import wa.android.common.vo.WAActionVO;
import wa.android.constants.CommonServers;
import wa.android.module.task.R;
import wa.android.task.view.zoomimageview.ImageZoomState;
import wa.android.task.view.zoomimageview.ImageZoomView;
import wa.android.task.view.zoomimageview.SimpleImageZoomListener;
import wa.android.task.vo.FlowChartContent;

    /**  
	 * 描述：流程图 
	 *   
	 */ 
@SuppressLint("HandlerLeak")
public class TaskFlowChartActivity extends BaseTaskActivity {
	
	/**
	 * Stays null until a reply is parsed, and initView and deleteCache both read it.
	 */
	protected FlowChartContent flowChartContent = null;
	protected ProgressDialog progressDlg;
	
	private String taskid;
	private String statuskey;
	private String statuscode;
	
	private ZoomControls zoomCtrl;
	/**
	 * A single zoom state shared by the zoom buttons, the touch listener and the image view.
	 */
	private ImageZoomState zoomState;
	private SimpleImageZoomListener zoomListener;

	/**
	 * The whole list is passed to the child screen together with the index the user picked.
	 */
	private ArrayList<FlowChartContent> otherFlowCharts = new ArrayList<FlowChartContent>();
	
    private String servicecode = "";
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_taskhtml_content);
		
		final DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
       
        Intent intent = getIntent();
        this.taskid = intent.getStringExtra("taskid");
        servicecode = intent.getStringExtra("servicecode");
        statuscode = intent.getStringExtra("statuscode");
        statuskey = intent.getStringExtra("statuskey");
        
        Button backButton = (Button) findViewById(R.id.titlePanel_backBtn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TaskFlowChartActivity.this.finish();
			}
		});	
        
		
        this.initData();
        
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing here means a pause during the request does not leave the dialog on screen.
		// The callbacks still call dismiss afterwards.
		if (progressDlg != null && progressDlg.isShowing()) {
							progressDlg.dismiss();
						}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	private void initData() {
		
		 progressDlg = new ProgressDialog(this);
		
		progressDlg.setMessage(getResources().getString(R.string.loading));
		progressDlg.setIndeterminate(true);
		// The user cannot cancel the dialog, so it stays until a callback or onPause dismisses it.
		progressDlg.setCancelable(false);
		progressDlg.show();
		
		
		this.getTaskHtmlContent(new OnVORequestedListener() {
			
			@Override
			public void onVORequested(VOHttpResponse vo) {
				

				// The component code and action type match those used to build the request in
				// getTaskHtmlContent.
				ResponseActionVO responseVO = VOProcessUtil.parseVO("WA00002", "getTaskFlowChart", vo.getmWAComponentInstancesVO());
				switch (responseVO.getFlag()) {
				case 0 :
					try {
						List<ServiceCodeRes> serviceCodeList = responseVO.getServiceCodeList();
						// Each result with a non-empty list replaces flowChartContent, so with
						// several results the last one wins. Only the first list element is read.
						for (ServiceCodeRes serviceCodeRes : serviceCodeList) {
							ResDataVO resDataVO = serviceCodeRes.getResdata();
							if (resDataVO != null && resDataVO.getList() != null && resDataVO.getList().size()>0) {
								Map map = (Map) resDataVO.getList().get(0);
								
								flowChartContent = new FlowChartContent();
								flowChartContent.setAttribute((Map)map.get("flowchartcontent"), taskid);
								
							}
						}
					} catch (Exception e) {
					}
					break;
				default :
					toastMsg(responseVO.getDesc());
					break;
				}
				
                progressDlg.dismiss();
                
                // initView also runs when the flag was not 0. If nothing was parsed, it throws on
                // the null content, the exception is caught here, and the screen stays empty.
                try {
                	initView();
				} catch (Exception e) {
				}
			}
			
			@Override
			public void onVORequestFailed(VOHttpResponse vo) {

                progressDlg.dismiss();
                TaskFlowChartActivity.this.toastMsg(R.string.error_server);
			}
		});
	}
	
	public void initView() {
		
		// The orientation is requested only after the data is loaded, so the loading dialog
		// appears in whatever orientation was current.
		if(this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			TaskFlowChartActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		// Whether the button appears depends on getNextpiclist, but the dialog items come from
		// getNexttotalpiclist.
		if (this.flowChartContent.getNextpiclist().size()>0){
			Button rightBtn = (Button) findViewById(R.id.titlePanel_rightBtn);
    		rightBtn.setVisibility(View.VISIBLE);
    		rightBtn.setText(R.string.childChartFlowBtnStr);
    		otherFlowCharts = (ArrayList) flowChartContent.getNexttotalpiclist();
    		final String[] items = new String[otherFlowCharts.size()];
    		for (int i=0; i<otherFlowCharts.size(); i++){
    			// Item i is the name of chart i, so the dialog's "which" indexes the same list
    			// that is handed to the child screen.
    			items[i] = otherFlowCharts.get(i).getChartname();
    		}
    		rightBtn.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					new AlertDialog.Builder(TaskFlowChartActivity.this).setItems(items, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							Intent i = new Intent();
						    i.putExtra("flowChartContent", otherFlowCharts);
						    i.putExtra("which", which);
						    i.putExtra("taskid", taskid);
						    i.setClass(TaskFlowChartActivity.this, TaskFlowChartChildActivity.class);
						    startActivity(i);
						}
					}).show();
				}
			});
		}
		
		TextView titleTextView = (TextView) findViewById(R.id.titlePanel_titleTextView);
		titleTextView.setText(flowChartContent.getChartname()==null?"":flowChartContent.getChartname());
		
		RelativeLayout contentView = (RelativeLayout)findViewById(R.id.infodetail_content);
		zoomState = new ImageZoomState();

		zoomListener = new SimpleImageZoomListener();
		zoomListener.setZoomState(zoomState);
		
		zoomCtrl = new ZoomControls(this,null);
		setImageController();
		
		ImageZoomView imageView = new ImageZoomView(this, null);
		// The path is the task's folder plus the file name. BitmapFactory.decodeFile returns null
		// if the file cannot be decoded.
		String filePathName = flowChartContent.getInitFolder(taskid).getAbsolutePath()
				+ File.separator + flowChartContent.getFilename();
		BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bm = BitmapFactory.decodeFile(filePathName,options);
		
		
		imageView.setImage(bm);
		imageView.setImageZoomState(zoomState);
		imageView.setOnTouchListener(zoomListener);
		// A tap toggles the zoom controls through setFullScreen.
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setFullScreen();
			}
		});	
		
		// The image fills the container. The zoom controls are added after it, so RelativeLayout
		// draws them on top.
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(lp2);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		zoomCtrl.setLayoutParams(lp1);
		
		contentView.addView(imageView);
		contentView.addView(zoomCtrl);
		
	}
	
	/**
	 * 全屏和非全屏切换
	 */
	private void setFullScreen(){
		if(zoomCtrl!=null){
			// Only VISIBLE and GONE are handled, so a control that is INVISIBLE is left unchanged.
			if (zoomCtrl.getVisibility()==View.VISIBLE) {
				zoomCtrl.hide();
			}else if(zoomCtrl.getVisibility()==View.GONE) {
				zoomCtrl.show();
			} 
		}
	}
	
	private void setImageController(){
		//缩放控制器关联变量
		zoomCtrl.setOnZoomInClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each click adds 0.25 to the zoom level. For example, 1.0 becomes 1.25, and one
				// zoom-out click brings it back to 1.0.
				float z = zoomState.getmZoom() + 0.25f;
				zoomState.setmZoom(z);
				// The new level takes effect only once it is pushed to the state's observers.
				zoomState.notifyObservers();
			}
		});	
		
		zoomCtrl.setOnZoomOutClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				float z = zoomState.getmZoom() - 0.25f;
				zoomState.setmZoom(z);
				zoomState.notifyObservers();
			}
		});	
	}

	@SuppressWarnings({ "rawtypes" })
	private void getTaskHtmlContent(OnVORequestedListener onVORequestedListener) {

		List<WAActionVO> actions = new ArrayList<WAActionVO>();
		
		WAActionVO action = new WAActionVO();

		Map<String, String> params = new HashMap<String, String>();
		// The group, user, picture and size fields are sent empty. Only the task id, the status
		// values and the service code identify the chart.
		params.put("groupid", "");
		params.put("usrid", "");
		params.put("taskid", taskid);
		params.put("statuskey", statuskey);
		params.put("statuscode", statuscode);
		params.put("picid", "");
		params.put("width", "");
		params.put("height", "");
		
		action.setActiontype("getTaskFlowChart");
		action.setParams(params);
		action.setServicecode(servicecode);

		actions.add(action);

		// The action goes to the WA servlet under component "WA00002", and the reply reaches the
		// listener set up in initData.
		this.requestVO(CommonServers.getServerAddress(this)
				+ CommonServers.SERVER_SERVLET_WA,
				VOProcessUtil.createRequestVO("WA00002", actions),
				onVORequestedListener);

	}
	
	@Override
	public void finish() {
		// Errors from deleteCache are swallowed so the screen always closes, for example when the
		// request failed and flowChartContent is still null.
		try {
			deleteCache();
		} catch (Exception e) {
		}
		super.finish();
	}
	
	private void deleteCache() {
		// Deletes the per-task folder that initView decoded the chart file from.
		flowChartContent.clearDir(flowChartContent.getInitFolder(taskid));
	}
}
