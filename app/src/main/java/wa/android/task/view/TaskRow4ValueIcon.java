/*
 * Builds a fixed layout row: a fixed-width name label, a right-aligned value that fills the
 * remaining width, and an icon at the end. The constructor builds all three views through init, so
 * setValue and setIcon can be used as soon as the row exists.
 */
package wa.android.task.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import wa.android.libs.groupview.WARowStyle;
import wa.android.module.task.R;

/**
 * 名称--值--图标
 * 
 */
public class TaskRow4ValueIcon extends LinearLayout {
    protected Context context;
    protected TextView nameTextView;
    protected TextView valueTextView;
    protected ImageView iconImageView;

    public TaskRow4ValueIcon(Context context) {
        super(context);
        this.context = context;
        init();
    }

    protected int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Subclasses that override init run during construction and must create the three fields,
     * because setValue and setIcon use them.
     */
    @SuppressWarnings("deprecation")
	protected void init() {
    	setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A 48 dp minimum height, for example 96 px at density 2.0.
        float minHeight = this.getResources().getDisplayMetrics().density * 48;
        setMinimumHeight((int) minHeight);

        new WARowStyle(context);
        setPadding(dpToPx(15), dpToPx(15), dpToPx(8), dpToPx(15));

        iconImageView = new ImageView(context);
        iconImageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        iconImageView.setBackgroundResource(R.drawable.wadetail_row_array);

        nameTextView = new TextView(context);
        // The name column is a fixed 140 dp wide (420 px at density 3.0), so long names wrap
        // instead of pushing the value aside.
        float textWidth = context.getResources().getDisplayMetrics().density * 140;
        nameTextView.setLayoutParams(new LayoutParams((int) textWidth, LayoutParams.WRAP_CONTENT));
        nameTextView.setTextColor(context.getResources().getColor(R.color.list_text_black));
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        valueTextView = new TextView(context);
        valueTextView.setTextColor(Color.rgb(0xb0, 0xb0, 0xb0));
        // Zero width with weight 1 makes the value take all the space left after the name column,
        // the icon and the 8 dp margins.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.setMargins(dpToPx(8), 0, dpToPx(8), 0);
        params.weight = 1;
        valueTextView.setLayoutParams(params);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueTextView.setGravity(Gravity.RIGHT);

        // The order of the addView calls sets the left-to-right order: name, value, icon.
        addView(nameTextView);
        addView(valueTextView);
        addView(iconImageView);

    }

    public void setValue(String name, String value) {
        nameTextView.setText(name);
        valueTextView.setText(value);
    }

    /**
     * Replaces the background that init set to the arrow drawable; the ImageView's image source is
     * never set.
     */
    public void setIcon(int iconResId) {
        iconImageView.setBackgroundResource(iconResId);
    }

}
