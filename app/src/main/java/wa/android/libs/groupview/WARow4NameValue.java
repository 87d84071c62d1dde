/*
 * Builds one list row that shows a label and its value side by side. The name column has a fixed
 * width and right-aligned text, and the value column is capped at two lines. Both columns use
 * ValueText, so wrapped text drops to a smaller size. setValue fills both columns and remembers
 * the value, and a long press on the row opens FillScreenActivity with that value in the
 * "checkText" extra. The inner OnTouchListener and OnDoubleClick classes pair a GestureDetector
 * with a double tap that opens the same screen.
 */
package wa.android.libs.groupview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import wa.android.common.libs.R;
import wa.android.libs.clickFillScreen.FillScreenActivity;

/**
 * 当只有name 和 value 时
 * @category wa.android.libs.groupview
 */
public class WARow4NameValue extends LinearLayout {
    private TextView nameTextView;
    private TextView valueTextView;
    private Context context;
    /**
     * Holds the last value passed to setValue for the long-press and double-tap handlers; it is
     * null until then, so an earlier press sends a null "checkText".
     */
    private String value;

    public WARow4NameValue(Context context) {
	super(context);
	this.context = context;
	init();
    }

    /**
     * Converts dp to pixels by the screen density, truncating the result; 8 dp at density 1.5
     * gives 12 px.
     */
    private int dp2px(int dp) {
	float scale = getResources().getDisplayMetrics().density;
	return (int) (dp * scale);
    }
    
    private void init() {
	WARowStyle style = new WARowStyle(context);
	setOrientation(LinearLayout.HORIZONTAL);
	setGravity(Gravity.CENTER_VERTICAL);
	setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	// The row is at least 48 dp tall, for example 96 px at density 2.
	setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
	setPadding(
		style.getRowPaddingLeft(),
		style.getRowPaddingTop(),
		style.getRowPaddingRight(),
		style.getRowPaddingBottom());
	nameTextView = new ValueText(context);
	// The name column is fixed at 80 dp wide so the value columns of stacked rows line up; longer
	// names are cut with an ellipsis.
	nameTextView.setLayoutParams(new LinearLayout.LayoutParams(
		(int) (80 * getResources().getDisplayMetrics().density),
		LayoutParams.WRAP_CONTENT));
	nameTextView.setPadding(style.getNamePaddingLeft(),0,dp2px(8),0);
	nameTextView.setEllipsize(TextUtils.TruncateAt.END);
	valueTextView = new ValueText(context);
	valueTextView.setMaxLines(2);
	valueTextView.setEllipsize(TextUtils.TruncateAt.END);
	nameTextView.setGravity(Gravity.RIGHT);
	nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	nameTextView.setTextColor(getResources().getColor(R.color.list_text_blue));
	valueTextView.setGravity(Gravity.LEFT);
	valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	valueTextView.setTextColor(getResources().getColor(R.color.list_text_black));
	setOnLongClickListener(new View.OnLongClickListener() {

	    @Override
	    public boolean onLongClick(View v) {
		Intent intent = new Intent();
		intent.setClass(context, FillScreenActivity.class);
		intent.putExtra("checkText", value);
		context.startActivity(intent);
		// Returning false reports the long press as not consumed.
		return false;
	    }
	});
	this.addView(nameTextView);
	this.addView(valueTextView);
    }
    /**
     * 设置显示的name value文本
     * @param name
     * @param value
     */
    public void setValue(String name, String value) {
	nameTextView.setText(name);
	valueTextView.setText(value);
	this.value = value;
    }
    
    public TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        // Only swaps the reference: the view already added as a child stays in the row, and later
        // setValue calls write to the new view instead.
        this.nameTextView = nameTextView;
    }

    public TextView getValueTextView() {
        return valueTextView;
    }

    public void setValueTextView(TextView valueTextView) {
        this.valueTextView = valueTextView;
    }

    private OnTouchListener onTouchListener;
    private GestureDetector doubleGestureListener;

    class OnTouchListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {
	    // Hands every touch to the gesture detector so its listener can recognise a double tap.
	    return doubleGestureListener.onTouchEvent(event);
	}

    }

    class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {

	@Override
	public boolean onDoubleTap(MotionEvent e) {
	    Intent intent = new Intent();
	    intent.setClass(context, FillScreenActivity.class);
	    intent.putExtra("checkText", value);
	    context.startActivity(intent);
	    return false;
	}

    }

    /**
     * 多行时缩小字号
     */
    private class ValueText extends TextView {

        public ValueText(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // After a normal measure, text that wraps to two or more lines is set to 12 sp and
            // measured again, so the reported size matches the smaller font.
            if (getLineCount() >= 2 && getTextSize() != 12) {
        	setTextSize(12);
        	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
