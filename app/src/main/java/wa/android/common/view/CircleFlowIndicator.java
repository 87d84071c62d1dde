/*
 * Draws one dot per page, the current one filled blue and the rest outlined grey; setPages stores
 * the count and position and redraws.
 */
package wa.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot for each page of a ViewFlow, the current one filled.
 */
public class CircleFlowIndicator extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int count;
	private int current;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPages(int count, int current) {
		this.count = count;
		this.current = current;
		invalidate();
	}

	public int getCurrent() {
		return current;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = 4 * getResources().getDisplayMetrics().density;
		float step = radius * 4;
		// Starts the row so it is centred: at density 2 the radius is 8 and the step 32, so with
		// width 200 and 3 dots x is (200-64)/2 = 68 and the dots sit at 68, 100 and 132.
		float x = (getWidth() - step * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
			paint.setColor(i == current ? Color.rgb(0x1e, 0x88, 0xe5) : Color.GRAY);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}
}
