/*
 * Builds one request action. Its params keep insertion order, and toJSON writes them as paramid
 * and paramvalue pairs under paramlist.param.
 */
package wa.android.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action of a request, with its parameters; resActionVO holds the server's answer to it.
 */
public class WAReqActionVO {

	private String actiontype;
	/**
	 * Keeps the order of addPar calls in the JSON. Adding a name twice replaces its value but
	 * keeps its first position.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	public WAResActionVO resActionVO;

	public static WAReqActionVO createCommonActionVO(String actiontype) {
		WAReqActionVO vo = new WAReqActionVO();
		vo.actiontype = actiontype;
		return vo;
	}

	public void addPar(String name, String value) {
		params.put(name, value);
	}

	public String getActiontype() {
		return actiontype;
	}

	/**
	 * Example: after addPar("a","1") the result is
	 * {"actiontype":t,"paramlist":{"param":[{"paramid":"a","paramvalue":"1"}]}}.
	 */
	JSONObject toJSON() throws JSONException {
		JSONArray paramArray = new JSONArray();
		for (Map.Entry<String, String> e : params.entrySet()) {
			paramArray.put(new JSONObject().put("paramid", e.getKey()).put("paramvalue", e.getValue()));
		}
		return new JSONObject().put("actiontype", actiontype)
				.put("paramlist", new JSONObject().put("param", paramArray));
	}
}
