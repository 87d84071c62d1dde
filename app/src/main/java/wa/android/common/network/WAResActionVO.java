package wa.android.common.network;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to one action: flag 0 is success, desc the server's message, responseList one
 * WAResStructVO per service code.
 */
public class WAResActionVO {
	public int flag;
	public String desc;
	/**
	 * Empty, never null, when the answer has no servicecodesres.
	 */
	public List<WAResStructVO> responseList = new ArrayList<WAResStructVO>();
}
