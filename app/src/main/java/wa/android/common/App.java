package wa.android.common;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wa.android.common.interfaces.IPictureManager;
import wa.android.common.network.Network;
import wa.android.common.versioncheck.VersionInfo;

/**
 * The application: holds the network, the global variables shared by the screens and the open
 * activities.
 */
public class App extends Application {

	private final Map<String, Object> globalVariables = new HashMap<String, Object>();
	private final List<Activity> activities = new ArrayList<Activity>();
	private VersionInfo versionInfo = null;
	private IPictureManager pictureManager = null;

	public Network getNetworkInstance() {
		return Network.getInstance(this);
	}

	public void addGlobalVariable(String key, Object value) {
		globalVariables.put(key, value);
	}

	public Object getGlobalVariables(String key) {
		return globalVariables.get(key);
	}

	public Object removeGlobalVariable(String key) {
		return globalVariables.remove(key);
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 新版本信息：下一个打开的页面会提示
	 */
	public VersionInfo getVersionInfo() {
		return versionInfo;
	}

	public void setVersionInfo(VersionInfo versionInfo) {
		this.versionInfo = versionInfo;
	}

	/**
	 * 正在运行的替换图片服务，PictureReplaceReceiver 通过它回答用户的选择
	 */
	public IPictureManager getPictureManager() {
		return pictureManager;
	}

	public void setPictureManager(IPictureManager pictureManager) {
		this.pictureManager = pictureManager;
	}
}
