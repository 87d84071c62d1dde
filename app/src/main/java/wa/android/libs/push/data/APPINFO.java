package wa.android.libs.push.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An app registered for push messages, by its id.
 */
public class APPINFO {
	private final String appid;

	public APPINFO(String appid) {
		this.appid = appid;
	}

	public String getAppid() {
		return appid;
	}

	/**
	 * Package-private, for APPFILE.toString. getFromJson reads back the same "appid" key.
	 */
	JSONObject toJson() throws JSONException {
		return new JSONObject().put("appid", appid);
	}
}
