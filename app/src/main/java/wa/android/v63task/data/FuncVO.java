/*
 * Keeps the server's function switches as JSON array text in one preference. resFunList writes it
 * from an answer Map, deleteFuncList empties it, and getFuncList turns it back into FuncItem
 * objects.
 */
package wa.android.v63task.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wa.android.common.utils.PreferencesUtil;

/**
 * The server's function switches, kept in the preferences from the login answer on.
 */
public class FuncVO {

	private static final String KEY = "task_funclist";

	/**
	 * Stores the switches of a getFunList answer: {"funclist": {"funcitem": [{"itemname", "itemvalue"}]}}.
	 */
	public static void resFunList(Map map, Context context) {
		JSONArray items = new JSONArray();
		Map funclist = (Map) map.get("funclist");
		// A missing funclist or funcitem still writes an empty array, replacing any earlier
		// switches.
		if (funclist != null && funclist.get("funcitem") != null) {
			for (Object item : (List) funclist.get("funcitem")) {
				items.put(new JSONObject((Map) item));
			}
		}
		PreferencesUtil.writePreference(context, KEY, items.toString());
	}

	public static void deleteFuncList(Context context) {
		PreferencesUtil.writePreference(context, KEY, "");
	}

	public static List<FuncItem> getFuncList(Context context) {
		List<FuncItem> list = new ArrayList<FuncItem>();
		String stored = PreferencesUtil.readPreference(context, KEY);
		try {
			// An empty stored text reads as no switches; on a JSON error the stack trace is
			// printed and the items read so far are returned.
			JSONArray items = new JSONArray(stored.length() == 0 ? "[]" : stored);
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				// optString gives an empty string for a missing key.
				list.add(new FuncItem(item.optString("itemname"), item.optString("itemvalue")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
