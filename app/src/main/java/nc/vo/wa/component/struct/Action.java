package nc.vo.wa.component.struct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One action: its type and parameters, and once answered the flag, the message and the data of
 * each service code.
 */
public class Action {
	private String actiontype;
	/**
	 * The map keeps insertion order, so parameters stay in the order they were put in.
	 */
	private Map<String, String> params = new LinkedHashMap<String, String>();
	private int flag;
	private String desc;
	/**
	 * These lists are created here and have no setters. Callers fill the returned lists in place.
	 */
	private List<ServiceCodeRes> servicecodes = new ArrayList<ServiceCodeRes>();

	public String getActiontype() {
		return actiontype;
	}

	public void setActiontype(String actiontype) {
		this.actiontype = actiontype;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<ServiceCodeRes> getServicecodes() {
		return servicecodes;
	}
}
