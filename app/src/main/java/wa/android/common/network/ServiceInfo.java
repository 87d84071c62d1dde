/*
 * Holds one service the user logged in to, and turns a list of them into a JSON array of
 * four-field objects.
 */
package wa.android.common.network;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One service the user logged in to, as the login answer names it.
 */
public class ServiceInfo {
	public String servicecode;
	public String productid;
	public String usrid;
	public String groupid;

	public static JSONArray toJSONArray(List<ServiceInfo> infos) {
		JSONArray array = new JSONArray();
		for (ServiceInfo info : infos) {
			try {
				JSONObject o = new JSONObject();
				o.put("servicecode", info.servicecode);
				o.put("productid", info.productid);
				o.put("usrid", info.usrid);
				o.put("groupid", info.groupid);
				array.put(o);
			} catch (JSONException e) {
				// A failing entry is logged and skipped, so the array can be shorter than the
				// list.
				e.printStackTrace();
			}
		}
		return array;
	}
}
