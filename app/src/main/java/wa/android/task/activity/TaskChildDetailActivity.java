/*
 * Shows one child record as a read-only list of name and value rows. The record comes from the
 * intent extra "childRow" as a list of string pairs, and each pair becomes one row in a single
 * grouped panel. The title bar gets a fixed label and a visible back button that closes the
 * screen.
 */
package wa.android.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import wa.android.common.activity.BaseActivity;
import wa.android.libs.groupview.WAGroupView;
import wa.android.libs.groupview.WAPanelView;
import wa.android.libs.groupview.WARow4NameValue;
import wa.android.module.task.R;

public class TaskChildDetailActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_childdetail);
		initTitleView();
		
		// Each array must hold the name at index 0 and the value at index 1, because updateView
		// reads both without checking the length.
		List<String[]> childList= (List<String[]>) this.getIntent().getSerializableExtra("childRow");
		
		updateView(childList);
		
	}
	
	private void updateView(List<String[]> childList){
		
		LinearLayout detailScrollView = (LinearLayout) findViewById(R.id.taskchilddetail_detailScrollView);
		WAPanelView detailPanel =new WAPanelView(this);
		WAGroupView groupView = new WAGroupView(this);
		for (int i = 0; i < childList.size(); i++) {
			String[] child=childList.get(i);
			// Entries whose name is "title" are skipped and produce no row.
			if(!child[0].equals("title")){
				WARow4NameValue row = new WARow4NameValue(this);
				row.setValue(child[0],child[1]);
				row.setBackgroundColor(getResources().getColor(R.color.list_item_bkgrd));
				groupView.addView(row);
				// The check uses the list index, not the count of kept rows, so if the last entry
				// is a "title" entry, the row before it still gets a trailing separator.
				if(!(i==(childList.size()-1))){
					groupView.addRowSeparator();}
			}
		}	
		detailPanel.addGroup(groupView);
		detailScrollView.addView(detailPanel);
	}
	
	private void initTitleView(){
		TextView titleTextView = (TextView) findViewById(R.id.titlePanel_titleTextView);
		titleTextView.setText(R.string.taskline);
		Button backButton = (Button) findViewById(R.id.titlePanel_backBtn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					TaskChildDetailActivity.this.finish();
			}
		});	
	}

}
