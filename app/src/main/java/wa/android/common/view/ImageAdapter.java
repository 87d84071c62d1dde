/*
 * Builds guide pages from a list of GuideVO, each a FrameLayout with its picture stretched to fill
 * it. Only the page at the last position also gets a Continue button, whose click calls the
 * button_lisntener set with setLisntener.
 */
package wa.android.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import wa.android.app.task.R;
import wa.android.common.vo.GuideVO;

/**
 * The guide's pages: one picture each, and on the last one a button that ends the guide.
 */
public class ImageAdapter extends BaseAdapter {

	public interface button_lisntener {
		void onclick();
	}

	private final Context context;
	private final List<GuideVO> list;
	private button_lisntener lisntener;

	public ImageAdapter(Context context, List<GuideVO> list) {
		this.context = context;
		this.list = list;
	}

	public void setLisntener(button_lisntener lisntener) {
		this.lisntener = lisntener;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Ignores convertView and builds a new page on every call; with a single GuideVO that one page
	 * is also the last and carries the button.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		FrameLayout page = new FrameLayout(context);
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setImageResource(list.get(position).getImageRes());
		page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		if (position == list.size() - 1) {
			Button button = new Button(context);
			button.setText(R.string.Continue);
			button.setBackgroundResource(R.drawable.guide_btn_bg_blue);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The listener is read at click time, so setLisntener may be called after the
					// pages are built; with none set the click does nothing.
					if (lisntener != null) {
						lisntener.onclick();
					}
				}
			});
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			// 60dp above the bottom edge, e.g. 120 pixels at density 2.
			params.bottomMargin = (int) (60 * context.getResources().getDisplayMetrics().density);
			page.addView(button, params);
		}
		return page;
	}
}
