package wa.android.libs.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONObject;

import wa.android.libs.push.data.APPFILE;
import wa.android.libs.push.data.APPINFO;
import wa.android.libs.push.data.APPIPGroup;

public class PushUtil {

	/**
	 * 
	 * 获得设备名
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceID(Context context) {
		// The id is cached under "DEVICE" in "SHAREPUSH"; an empty value means none was stored
		// yet, so it is built once and reused on later calls.
		String deviceid = PushUtil.readPreference(context, "DEVICE");
		if (deviceid.length() == 0) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			String macAddress = info == null ? null : info.getMacAddress();

			// String concatenation turns a null part into the text "null", so the stored id is
			// never null even when telephony or Wi-Fi gives nothing.
			deviceid = tm.getDeviceId() + macAddress;
			PushUtil.writePreference(context, "DEVICE", deviceid);
		}
		return deviceid;
	}

	public static String getIPPreference(Context context) {
		SharedPreferences share = context.getSharedPreferences("SHAREPUSH", 0);
		return share.getString("PUSHIP", "");
	}

	public static String getPortPreference(Context context) {
		SharedPreferences share = context.getSharedPreferences("SHAREPUSH", 0);
		return share.getString("PUSHPORT", "");
	}

	public static String getRegestInfoFromPrefer(Context context) {
		SharedPreferences share = context.getSharedPreferences("SHAREPUSH", 0);
		return share.getString("REGISTINFO", "");
	}

	/**
	 * 
	 * 根据apptmp 获得注册信息
	 * 
	 * @param context
	 * @param apptmp
	 * @return
	 */
	public static String getRegestInfo(Context context, String appTmp) {
		// With no stored APPFILE ("push_info" empty or unparsable) no group carries the IP.
		APPFILE appfile = getAppFileFromSP(context);
		if (appfile == null) {
			return "";
		}
		for (APPIPGroup ips : appfile.getIpGroups()) {
			// Matches appTmp against the IP of each group; the first match returns the
			// registration string of the whole file, not of that group.
			if (ips.getIp().equals(appTmp)) {
				return appfile.toRegistString();
			}
		}
		// An empty string means no group carried this IP.
		return "";
	}

	/**
	 * 从preference 实例化 APPFILE 对象
	 * 
	 * @param context
	 * @return
	 */
	public static APPFILE getAppFileFromSP(Context context) {
		// Returns null when nothing could be parsed; callers must check before use.
		APPFILE file = null;
		String json = null;
		try {
			json = PushUtil.readPreference(context, "push_info");
			if (json != null && json.length() != 0)
				file = APPFILE.getFromJson(json);
		} catch (Exception e) {

			// Parse failures are logged and swallowed, so a corrupt "push_info" looks the same as
			// an absent one.
			Log.i("ma-push", "err in getAppfile");
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * 回复报文
	 * 
	 * @param context
	 * @return
	 */
	public static String getReplyjson(Context context, String msgid) {
		// The device id comes from getDeviceID, so building a reply may also create and store one.
		StringBuffer result = new StringBuffer();
		result.append("{\"device\": \"").append(PushUtil.getDeviceID(context))
				.append("\",\"receive\": [{ \"msgid\": ").append(JSONObject.quote(msgid))
				.append("}]}");
		return result.toString();
	}

	/**
	 * 根据ip port appinfo 构造 appfile 记录SP
	 * 
	 * @param context
	 * @param ip
	 * @param port
	 * @param appinfo
	 */
	public static APPFILE setAppinfo(Context context, String ip, int port,
			APPINFO appinfo) {
		APPFILE appfile = null;
		try {
			// Any failure while building the file is logged and yields null.
			appfile = APPFILE.createAPPFile(PushUtil.getDeviceID(context), ip,
					port, appinfo);
		} catch (Exception e) {
			Log.i("ma-push", "err in setAppinfo");
			e.printStackTrace();
		}
		return appfile;
	}

	/**
	 * 根据ip port appinfo 构造 appfile 记录SP
	 * 
	 * @param context
	 * @param ip
	 * @param port
	 * @param appinfo
	 */
	public static void setAppinfo(Context context, String ip, int port,
			APPINFO appinfo, String msgid) {

		// 记录SP
		APPFILE appfile = setAppinfo(context, ip, port, appinfo);
		if (appfile == null) {
			// the error is already logged, and nothing is stored
			return;
		}
		// The same key that getAppFileFromSP and getAppInfoFromSP read back, and
		// saveInfo2SharedPreference writes.
		PushUtil.writePreference(context, "push_info", appfile.toString());
		PushUtil.writePreference(context, "PUSHIP", ip);
		// The port is kept as text; getPortPreference returns it as a string, "" when unset.
		PushUtil.writePreference(context, "PUSHPORT", port + "");
	}

	/**
	 * 从preference 得到 APPINFO
	 * 
	 * @param context
	 * @return
	 */
	public static APPINFO getAppInfoFromSP(Context context) {
		APPFILE file = null;

		APPINFO appInfo = null;
		String json = null;
		try {
			json = PushUtil.readPreference(context, "push_info");
			if (json != null && json.length() != 0)
				file = APPFILE.getFromJson(json);
			if (file != null) {
				// Only the first app of the first IP group is returned; an empty list throws and
				// is caught below, giving null.
				appInfo = file.getIpGroups().get(0).getApps().get(0);
			}
		} catch (Exception e) {

			Log.i("ma-push", "err in getAppfile");
			e.printStackTrace();
		}
		return appInfo;
	}

	/**
	 * 
	 * 取SP 的值
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static String readPreference(Context context, String key) {
		String value = "";
		SharedPreferences share = context.getSharedPreferences("SHAREPUSH", 0);
		// Returns "" rather than null for a missing key, which the length checks elsewhere depend
		// on.
		value = share.getString(key, "");
		return value;
	}

	/**
	 * 写入SP
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void writePreference(Context context, String key, String value) {
		SharedPreferences share = context.getSharedPreferences("SHAREPUSH", 0);
		SharedPreferences.Editor ed = share.edit();
		ed.putString(key, value);
		// commit writes synchronously, so a read right after this call sees the new value.
		ed.commit();
	}

	/**
	 * 
	 * 保存应用数据到沙盒
	 * 
	 * @param context
	 * @param appFile
	 */
	public static void saveInfo2SharedPreference(Context context,
			APPFILE appFile) {
		writePreference(context, "push_info", appFile.toString());
	}
}
