/*
 * Shows a first-run guide as a swipeable image carousel with a dot indicator, picking its images
 * by package name. When the adapter's button callback fires, it records the app version and hands
 * off to WelcomeActivity1.
 */
package wa.android.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import wa.android.common.App;
import wa.android.common.R;
import wa.android.common.utils.PreferencesUtil;
import wa.android.common.view.CircleFlowIndicator;
import wa.android.common.view.ImageAdapter;
import wa.android.common.view.ViewFlow;
import wa.android.common.vo.GuideVO;

public class GuideActivity extends BaseActivity implements ImageAdapter.button_lisntener{
	private ViewFlow viewFlow;//做图片轮播展示的
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        List<GuideVO> list;
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        // Only the task package gets the task list; the message package and every other package
        // get the message list.
        if(this.getPackageName().equals("wa.android.app.message")){
        	list = GuideVO.getMessageList();
        }else if(this.getPackageName().equals("wa.android.app.task")){
        	list = GuideVO.getTaskList();
        }else{
        	list = GuideVO.getMessageList();
        }
        ImageAdapter imageAdapter = new ImageAdapter(GuideActivity.this, list);
        imageAdapter.setLisntener(GuideActivity.this);
        // The carousel opens on the first image.
        viewFlow.setAdapter(imageAdapter, 0);
        CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        viewFlow.setFlowIndicator(indic);
    }
	public void onclick() {
		int[] appversion = ((App)this.getApplication()).getAppVersion();
		// Stores the second element of the App's version array as text under "isshow".
		PreferencesUtil.writePreference(this, "isshow", appversion[1] + "");
		Intent intent = null;
		// When a non-empty serverIp extra arrived, the incoming intent is reused so all its extras
		// reach WelcomeActivity1.
		if(getIntent()!=null&&getIntent().getExtras()!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("serverIp"))){
			intent=getIntent();
			intent.setClass(GuideActivity.this, WelcomeActivity1.class);
		}else{
			intent = new Intent(GuideActivity.this, WelcomeActivity1.class);
		}
		startActivity(intent);
		// Closes the guide so Back does not return to it.
		finish();
	}

}
