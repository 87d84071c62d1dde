/*
 * Keeps the server address, credentials and the two login sessions in the "wa_login_config"
 * preferences through AbsSaveDataObject, with one shared instance per application context. Getters
 * read straight from preferences, while setters only stage a value in the editor that
 * prepair2Modify opens, so writes must sit between prepair2Modify(context) and commitModify.
 * getDeviceInfo stands apart and reports the device id, model and OS version as JSON text.
 */
package wa.android.common.network.login;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import wa.android.common.utils.AbsSaveDataObject;

/**
 * 保存的登录配置：服务器地址、用户名密码和登录会话
 */
public class SavedLoginConfig extends AbsSaveDataObject {

	private static final String URL = "url";
	private static final String IP = "ip";
	private static final String PORT = "port";
	private static final String USER_NAME = "username";
	private static final String PASSWORD = "password";
	private static final String LOGIN_SESSION = "loginsession";
	private static final String LOGIN_SESSION_4_POLL = "loginsession4poll";

	private static SavedLoginConfig instance = null;

	private final Context context;

	private SavedLoginConfig(Context context) {
		super("wa_login_config");
		this.context = context;
	}

	/**
	 * Keys on the application context, so calls from different activities share one instance; a
	 * new one is built only on first use or when the application context differs.
	 */
	public static synchronized SavedLoginConfig getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new SavedLoginConfig(app);
		}
		return instance;
	}

	/**
	 * Unset keys read as "", so callers can concatenate or compare without null checks.
	 */
	private String get(String key) {
		String value = getV(context, key);
		return value == null ? "" : value;
	}

	public String getUrl() {
		return get(URL);
	}

	public void setUrl(String url) {
		setKV(URL, url);
	}

	public String getIp() {
		return get(IP);
	}

	public void setIp(String ip) {
		setKV(IP, ip);
	}

	public String getPort() {
		return get(PORT);
	}

	public void setPort(String port) {
		setKV(PORT, port);
	}

	public String getUserName() {
		return get(USER_NAME);
	}

	public void setUserName(String userName) {
		setKV(USER_NAME, userName);
	}

	public String getPassword() {
		return get(PASSWORD);
	}

	public void setPassword(String password) {
		setKV(PASSWORD, password);
	}

	public String getLoginSession() {
		return get(LOGIN_SESSION);
	}

	public void setLoginSession(String loginSession) {
		setKV(LOGIN_SESSION, loginSession);
	}

	public String getLoginSession4Poll() {
		return get(LOGIN_SESSION_4_POLL);
	}

	public void setLoginSession4Poll(String loginSession) {
		setKV(LOGIN_SESSION_4_POLL, loginSession);
	}

	/**
	 * 本设备信息的JSON文本：设备号、型号和系统
	 */
	public String getDeviceInfo() {
		JSONObject info = new JSONObject();
		try {
			info.put("deviceid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
			info.put("devmodel", Build.MODEL);
			info.put("devos", "android " + Build.VERSION.RELEASE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info.toString();
	}
}
