package nc.vo.wa.component.struct;

import java.util.List;

/**
 * The data of an answer: Maps and Lists as the server's JSON holds them.
 */
public class ResDataVO {
	private List<Object> list;

	public ResDataVO(List<Object> list) {
		// The given list is kept as passed, not copied, and may be null.
		this.list = list;
	}

	public List<Object> getList() {
		return list;
	}
}
