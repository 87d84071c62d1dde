package wa.android.common.network;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions a request sends to one component.
 */
public class WAReqComponentVO {
	public String componentId;
	/**
	 * Actions stay in the order added, and answers are matched to them by position.
	 */
	public List<WAReqActionVO> actionList = new ArrayList<WAReqActionVO>();
}
