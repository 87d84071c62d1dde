package wa.android.libs.groupview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A group of detail rows, one under the other, with separators between them.
 */
public class WAGroupView extends LinearLayout {

	public WAGroupView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.WHITE);
	}

	public void addRowSeparator() {
		View separator = new View(getContext());
		separator.setBackgroundColor(Color.rgb(0xdd, 0xdd, 0xdd));
		// 1 pixel tall, not 1dp, so it stays a hairline at any density.
		addView(separator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
	}
}
