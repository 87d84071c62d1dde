/*
 * Builds a horizontal row of equal-width text buttons from a list of names, with a "pressed" and
 * an "unpressed" background resource for each index. setData must be called first: it stores the
 * names, the drawable arrays and the listener, then creates the buttons, with the first one
 * highlighted. A click passes the button's name and index to the listener. If the listener returns
 * true, initButtons moves the highlight to the clicked button. The buttons array and both drawable
 * arrays are read by the same index, so they must line up with btnsName.
 */
package wa.android.task.btngroupview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import wa.android.module.v63task.R;

public class TaskButtonGroupViewForNewUE extends LinearLayout {
	private TextView[] buttons;
	private int buttonCount;
	private List<String> btnsName;
	private OnActionListener onActionListener;
	private Context context;
	/**
	 * Background resource ids by button index; each array needs at least as many entries as
	 * btnsName, or initViews and initButtons fail with an index error.
	 */
	private int[] currentPressed;
	private int[] currentUnpress;
	
	/**
	 * Return true to move the highlight to the clicked button; false leaves the highlight where it
	 * is.
	 */
	public interface OnActionListener{
		/**
		 * 相应事件 如果需要刷新界面，则认为是耗时操作，return true
		 * @param btnName
		 * @param pos
		 * @return
		 */
		public boolean doAction(String btnName, int pos);
	}
	
	public TaskButtonGroupViewForNewUE(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	public TaskButtonGroupViewForNewUE(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * Only valid after setData has built the buttons; btnName needs at least buttons.length
	 * entries, and any extra entries are ignored.
	 */
	public void updateButtosName(List<String> btnName){
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setText(btnName.get(i));
		}
	}
	
	public void setData(List<String> btnsName, int[] pressed, int[] unPress, OnActionListener actionListener){
		this.btnsName= btnsName;
		this.onActionListener = actionListener;
		currentPressed = pressed;
		currentUnpress = unPress;
		initViews();
	}
	private void initViews(){
		this.setGravity(Gravity.CENTER);
		this.setOrientation(LinearLayout.HORIZONTAL);
		buttonCount = this.btnsName.size();
		buttons = new TextView[buttonCount];
		for (int i = 0; i < buttonCount; i++) {
			final String btnName = this.btnsName.get(i);
			buttons[i] = new TextView(context);
			// With weight 1 on every child, the row width is split equally among the buttons.
			LinearLayout.LayoutParams params = new LayoutParams(
	                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			params.weight=1;
			buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			
			// Button 0 starts highlighted, matching what initButtons(0) would produce.
			if(i==0){
				params.setMargins(0, 0,0, 0);
				buttons[i].setTextColor(getResources().getColor(R.color.list_text_blue));
				buttons[i].setBackgroundResource(currentPressed[i]);
			}else{
				// Each later button starts one dp to the left, so it overlaps the previous
				// button's edge.
				params.setMargins(dpToPx(-1), 0, 0, 0);
				buttons[i].setBackgroundResource(currentUnpress[i]);
				buttons[i].setTextColor(Color.rgb(0x66, 0x66, 0x66));
			}
			
			// Copy of the loop index, so each click listener reports its own position.
			final int index = i;
			buttons[i].setLayoutParams(params);
			buttons[i].setText(btnName);
			buttons[i].setGravity(Gravity.CENTER);
			buttons[i].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (onActionListener != null) {
						boolean refreshUI = onActionListener.doAction(btnName, index);
						// A false result skips the restyle, so the highlight stays on the
						// previously selected button.
						if (refreshUI) {
							initButtons(index);
						}
					}
				}
			});
			this.addView(buttons[i]);
		}
	}
	
	
	/**
	 * 将所有按钮设置为未按下状态  将index的设置为按下状态
	 * @param index
	 */
	private void initButtons(int index){
		// Resets every button to unpressed first, so exactly one button ends up highlighted.
		for(int j=0; j<buttonCount; j++){
			buttons[j].setBackgroundResource(currentUnpress[j]);
			buttons[j].setTextColor(Color.rgb(0x66, 0x66, 0x66));
		}
		buttons[index].setBackgroundResource(currentPressed[index]);
		buttons[index].setTextColor(getResources().getColor(R.color.list_text_blue));
	}
	
	/**
	 * Truncates toward zero: -1 dp at density 1.5 gives (int)-1.5 = -1 px, and at density 2.0 it
	 * gives -2 px.
	 */
	public int dpToPx(int dp){
        return (int)(dp*getResources().getDisplayMetrics().density);
    }
}
