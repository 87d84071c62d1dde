/*
 * A holder for one server address and the apps registered at it.
 */
package wa.android.libs.push.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps registered at one push server.
 */
public class APPIPGroup {
	private final String ip;
	private final int port;
	private final List<APPINFO> apps = new ArrayList<APPINFO>();

	public APPIPGroup(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	/**
	 * Returns the live list, which APPFILE fills and reads directly.
	 */
	public List<APPINFO> getApps() {
		return apps;
	}
}
