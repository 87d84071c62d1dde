/*
 * Holds one device id and a list of server groups, each with its ip, port and app list, and moves
 * them to and from JSON. createAPPFile starts a record with one group and one app. getFromJson
 * rebuilds a record from the text that toString writes. toRegistString flattens every group's apps
 * into the shorter registration message. The group list is handed out live by getIpGroups, so apps
 * added there appear in later output.
 */
package wa.android.libs.push.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A device's push registration: its id and the apps it registered at each push server. Stored as
 * the JSON that toString gives: {"device", "ipgroups": [{"ip", "port", "apps": [{"appid"}]}]}.
 */
public class APPFILE {
	private final String device;
	private final List<APPIPGroup> ipGroups = new ArrayList<APPIPGroup>();

	private APPFILE(String device) {
		this.device = device;
	}

	/**
	 * Builds a record with a single group holding the given app; more groups or apps are added
	 * through getIpGroups.
	 */
	public static APPFILE createAPPFile(String deviceId, String ip, int port, APPINFO appinfo) {
		APPFILE file = new APPFILE(deviceId);
		APPIPGroup group = new APPIPGroup(ip, port);
		group.getApps().add(appinfo);
		file.ipGroups.add(group);
		return file;
	}

	/**
	 * A missing key or a wrong type throws JSONException rather than giving a partial record; only
	 * appid is read back for each app.
	 */
	public static APPFILE getFromJson(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		APPFILE file = new APPFILE(object.getString("device"));
		JSONArray groups = object.getJSONArray("ipgroups");
		for (int i = 0; i < groups.length(); i++) {
			JSONObject g = groups.getJSONObject(i);
			APPIPGroup group = new APPIPGroup(g.getString("ip"), g.getInt("port"));
			JSONArray apps = g.getJSONArray("apps");
			for (int j = 0; j < apps.length(); j++) {
				group.getApps().add(new APPINFO(apps.getJSONObject(j).getString("appid")));
			}
			file.ipGroups.add(group);
		}
		return file;
	}

	public List<APPIPGroup> getIpGroups() {
		return ipGroups;
	}

	/** What a push server is sent to register the device: {"device", "apps": [appid]}. */
	public String toRegistString() {
		JSONArray apps = new JSONArray();
		// All groups' ids go into one flat array in group order, with duplicates kept: groups with
		// apps [a] and [b, c] give ["a","b","c"].
		for (APPIPGroup group : ipGroups) {
			for (APPINFO app : group.getApps()) {
				apps.put(app.getAppid());
			}
		}
		try {
			return new JSONObject().put("device", device).put("apps", apps).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		try {
			JSONArray groups = new JSONArray();
			for (APPIPGroup group : ipGroups) {
				JSONArray apps = new JSONArray();
				for (APPINFO app : group.getApps()) {
					apps.put(app.toJson());
				}
				groups.put(new JSONObject().put("ip", group.getIp()).put("port", group.getPort()).put("apps", apps));
			}
			return new JSONObject().put("device", device).put("ipgroups", groups).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
