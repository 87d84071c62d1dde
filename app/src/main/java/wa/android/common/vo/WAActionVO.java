package wa.android.common.vo;

import java.util.Map;

/**
 * An action to put in a request: its type, parameters and the service code it is for.
 */
public class WAActionVO {
	private String actiontype;
	/**
	 * May be null, and is then skipped by createRequestVO.
	 */
	private Map<String, String> params;
	/**
	 * When not null, createRequestVO stores it in params under "servicecode", replacing any entry
	 * of that name.
	 */
	private String servicecode;

	public String getActiontype() {
		return actiontype;
	}

	public void setActiontype(String actiontype) {
		this.actiontype = actiontype;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public String getServicecode() {
		return servicecode;
	}

	public void setServicecode(String servicecode) {
		this.servicecode = servicecode;
	}
}
