package wa.android.common.utils;

import org.json.JSONObject;

public class JSONUtil {

	/**
	 * The child object under name, or null when there is none or it is not an object.
	 */
	public static JSONObject getJSONObject(JSONObject parent, String name) {
		// opt never throws JSONException, but parent itself must not be null.
		return parent.optJSONObject(name);
	}
}
