package wa.android.common.vo;

import java.util.ArrayList;
import java.util.List;

import wa.android.app.task.R;

/**
 * One page of the first-run guide: its picture.
 */
public class GuideVO {
	private final int imageRes;

	public GuideVO(int imageRes) {
		this.imageRes = imageRes;
	}

	public int getImageRes() {
		return imageRes;
	}

	/** The task app's guide pages. */
	public static List<GuideVO> getTaskList() {
		List<GuideVO> list = new ArrayList<GuideVO>();
		list.add(new GuideVO(R.drawable.guide_bg06));
		list.add(new GuideVO(R.drawable.guide_bg14));
		list.add(new GuideVO(R.drawable.guide15));
		return list;
	}

	/** The message app's guide pages. */
	public static List<GuideVO> getMessageList() {
		List<GuideVO> list = new ArrayList<GuideVO>();
		list.add(new GuideVO(R.drawable.guide_bg06));
		list.add(new GuideVO(R.drawable.guide15));
		return list;
	}
}
