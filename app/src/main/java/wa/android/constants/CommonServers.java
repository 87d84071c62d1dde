/*
 * Builds request URLs from the saved server address plus one of the two servlet paths.
 */
package wa.android.constants;

import android.content.Context;

import wa.android.common.network.login.SavedLoginConfig;

public class CommonServers {
	/** 业务请求 */
	public static final String SERVER_SERVLET_WA = "/servlet/waservlet";
	/** 无需登录的本地服务请求 */
	public static final String SERVER_SERVLET_LOCAL = "/servlet/walocalservlet";

	/**
	 * The saved server URL, e.g. http://127.0.0.1:8088.
	 */
	public static String getServerAddress(Context context) {
		// Returns "" when no URL is saved.
		return SavedLoginConfig.getInstance(context).getUrl();
	}
}
