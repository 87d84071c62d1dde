package nc.vo.wa.component.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * The components of one request and, once answered, their answers.
 */
public class WAComponentInstancesVO {
	private List<WAComponentInstanceVO> waci = new ArrayList<WAComponentInstanceVO>();

	public List<WAComponentInstanceVO> getWaci() {
		return waci;
	}

	public void setWaci(List<WAComponentInstanceVO> waci) {
		// This replaces the held list. A list got earlier from getWaci is no longer the one held.
		this.waci = waci;
	}
}
