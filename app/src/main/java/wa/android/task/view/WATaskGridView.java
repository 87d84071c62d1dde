package wa.android.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The list screen's bottom tab bar.
 */
public class WATaskGridView extends GridView {

	/**
	 * Only the layout-inflation constructor exists, so this view comes from XML.
	 */
	public WATaskGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
