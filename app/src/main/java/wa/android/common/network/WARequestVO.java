/*
 * Collects actions by component id and writes them as the wacomponents JSON body that Network
 * sends. After the answer, it matches answered components by id and their actions by position.
 * Network sets the url, the headers and the sent flag. parseFromJSON fills each action's
 * resActionVO, which callers then read through getReqActionVO.
 */
package wa.android.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the WA servlets: actions grouped by component, written as the JSON that
 * stubs/README.md describes; the answer fills each action's resActionVO.
 */
public class WARequestVO {

	public RequestListener listener;
	/**
	 * Keeps components in the order they were first added, which is also their order in the JSON.
	 */
	private final Map<String, WAReqComponentVO> components = new LinkedHashMap<String, WAReqComponentVO>();
	private String url;
	/**
	 * Empty rather than null until an answer arrives.
	 */
	private Header[] headerlist = new Header[0];
	/** set by Network once the request has been sent */
	boolean sent = false;

	public WARequestVO(RequestListener listener) {
		this.listener = listener;
	}

	/**
	 * A new component id creates its entry, and a known one appends to it, so action indexes
	 * within a component follow call order.
	 */
	public void addWAActionVO(String componentId, WAReqActionVO action) {
		WAReqComponentVO component = components.get(componentId);
		if (component == null) {
			component = new WAReqComponentVO();
			component.componentId = componentId;
			components.put(componentId, component);
		}
		component.actionList.add(action);
	}

	public WAReqComponentVO getReqComponentVO(String componentId) {
		return components.get(componentId);
	}

	public WAReqActionVO getReqActionVO(String componentId, int index) {
		// Throws NullPointerException if no action was added for componentId, and
		// IndexOutOfBoundsException for an index past its actions.
		return components.get(componentId).actionList.get(index);
	}

	public String getUrl() {
		return url;
	}

	void setUrl(String url) {
		this.url = url;
	}

	/** The answer's headers. */
	public Header[] getHeaderlist() {
		return headerlist;
	}

	void setHeaderlist(Header[] headerlist) {
		this.headerlist = headerlist;
	}

	/**
	 * Example: one action in component C gives
	 * {"wacomponents":{"wacomponent":[{"componentid":"C","actions":{"action":[...]}}]}}.
	 */
	public JSONObject toJSONData() throws JSONException {
		JSONArray wacomponent = new JSONArray();
		for (WAReqComponentVO component : components.values()) {
			JSONArray actions = new JSONArray();
			for (WAReqActionVO action : component.actionList) {
				actions.put(action.toJSON());
			}
			wacomponent.put(new JSONObject().put("componentid", component.componentId)
					.put("actions", new JSONObject().put("action", actions)));
		}
		return new JSONObject().put("wacomponents", new JSONObject().put("wacomponent", wacomponent));
	}

	/**
	 * Fills the answer of each action from the answered components; within a component the
	 * answers come in the order of the request's actions.
	 */
	public void parseFromJSON(JSONArray wacomponent) throws JSONException {
		for (int i = 0; i < wacomponent.length(); i++) {
			JSONObject component = wacomponent.getJSONObject(i);
			WAReqComponentVO reqComponent = components.get(component.getString("componentid"));
			// Answered components that this request did not send are ignored.
			if (reqComponent == null) {
				continue;
			}
			JSONArray actions = component.getJSONObject("actions").getJSONArray("action");
			// Pairs actions by position up to the shorter list. With 2 requested and 3 answered,
			// only the first 2 are filled; an action with no answer keeps its previous
			// resActionVO.
			for (int j = 0; j < actions.length() && j < reqComponent.actionList.size(); j++) {
				reqComponent.actionList.get(j).resActionVO = parseResAction(actions.getJSONObject(j)
						.getJSONObject("resresulttags"));
			}
		}
	}

	private static WAResActionVO parseResAction(JSONObject tags) throws JSONException {
		WAResActionVO res = new WAResActionVO();
		// flag is required, and getInt throws JSONException without it. desc and the service codes
		// are optional; a missing desc becomes an empty string.
		res.flag = tags.getInt("flag");
		res.desc = tags.optString("desc");
		JSONObject codes = tags.optJSONObject("servicecodesres");
		JSONArray list = codes == null ? null : codes.optJSONArray("servicecoderes");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject code = list.getJSONObject(i);
			WAResStructVO struct = new WAResStructVO();
			struct.serviceCode = code.optString("servicecode");
			struct.productid = code.optString("productid");
			JSONObject resdata = code.optJSONObject("resdata");
			if (resdata != null) {
				// A present resdata must hold a "list" array, or JSONException is thrown.
				struct.returnValue = toList(resdata.getJSONArray("list"));
			}
			res.responseList.add(struct);
		}
		return res;
	}

	private static List<Object> toList(JSONArray array) throws JSONException {
		List<Object> list = new ArrayList<Object>();
		for (int i = 0; i < array.length(); i++) {
			list.add(toJava(array.get(i)));
		}
		return list;
	}

	private static Object toJava(Object value) throws JSONException {
		if (value instanceof JSONArray) {
			return toList((JSONArray) value);
		}
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			// A HashMap does not keep the key order of the JSON object.
			Map<String, Object> map = new HashMap<String, Object>();
			for (Iterator<String> keys = object.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, toJava(object.get(key)));
			}
			return map;
		}
		// JSON null becomes Java null. Strings, numbers and booleans pass through as org.json
		// returns them.
		return value == JSONObject.NULL ? null : value;
	}
}
