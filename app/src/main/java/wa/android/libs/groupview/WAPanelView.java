package wa.android.libs.groupview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A detail screen's groups, one under the other with a gap between them.
 */
public class WAPanelView extends LinearLayout {

	public WAPanelView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Each group fills the width, takes its own height and sits 10dp below the one before; at
	 * density 2 that gap is 20px.
	 */
	public void addGroup(WAGroupView group) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.topMargin = (int) (10 * getResources().getDisplayMetrics().density);
		addView(group, params);
	}
}
