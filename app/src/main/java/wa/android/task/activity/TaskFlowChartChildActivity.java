/*
 * Reads the chart list, an index and a task id from the intent, titles the screen with the chosen
 * chart's name, and decodes its picture from the task's chart folder into an ImageZoomView. The
 * view, a SimpleImageZoomListener for drags and the zoom buttons all share one ImageZoomState.
 * Each change to that state is pushed through notifyObservers, and the view redraws on each
 * notice.
 */
package wa.android.task.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import java.io.File;
import java.util.List;

import wa.android.common.activity.BaseActivity;
import wa.android.module.task.R;
import wa.android.task.view.zoomimageview.ImageZoomState;
import wa.android.task.view.zoomimageview.ImageZoomView;
import wa.android.task.view.zoomimageview.SimpleImageZoomListener;
import wa.android.task.vo.FlowChartContent;

/**
 * One child chart of a flow chart ("which" of the "flowChartContent" list of "taskid"), zoomable
 * like its parent.
 */
public class TaskFlowChartChildActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taskhtml_content);
		List<FlowChartContent> charts = (List<FlowChartContent>) getIntent().getSerializableExtra("flowChartContent");
		// A missing "which" picks the first chart; if no list was put under "flowChartContent",
		// charts is null and this line throws.
		FlowChartContent chart = charts.get(getIntent().getIntExtra("which", 0));
		String taskid = getIntent().getStringExtra("taskid");
		((TextView) findViewById(R.id.titlePanel_titleTextView)).setText(chart.getChartname());
		View back = findViewById(R.id.titlePanel_backBtn);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		final ImageZoomState zoomState = new ImageZoomState();
		SimpleImageZoomListener zoomListener = new SimpleImageZoomListener();
		// The listener must get the state before touches arrive, since it pans through it.
		zoomListener.setZoomState(zoomState);
		ImageZoomView imageView = new ImageZoomView(this, null);
		// The path is the one FlowChartContent.setAttribute wrote the picture to: the temp dir,
		// then flowchart/<taskid>, then the file name.
		imageView.setImage(BitmapFactory.decodeFile(new File(chart.getInitFolder(taskid), chart.getFilename())
				.getAbsolutePath()));
		imageView.setImageZoomState(zoomState);
		imageView.setOnTouchListener(zoomListener);
		ZoomControls zoomCtrl = new ZoomControls(this, null);
		zoomCtrl.setOnZoomInClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each click moves the zoom by a fixed 0.25, e.g. 1 to 1.25 to 1.5. setmZoom marks
				// the state changed, so notifyObservers reaches the view.
				zoomState.setmZoom(zoomState.getmZoom() + 0.25f);
				zoomState.notifyObservers();
			}
		});
		zoomCtrl.setOnZoomOutClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zoomState.setmZoom(zoomState.getmZoom() - 0.25f);
				zoomState.notifyObservers();
			}
		});
		RelativeLayout content = (RelativeLayout) findViewById(R.id.infodetail_content);
		// The image is added first, so the zoom controls added after it draw on top of it.
		content.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		content.addView(zoomCtrl, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
	}
}
