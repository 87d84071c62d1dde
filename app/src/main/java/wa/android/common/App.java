package wa.android.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wa.android.app.task.R;
import wa.android.common.activity.WelcomeActivity1;
import wa.android.common.interfaces.IPictureManager;
import wa.android.common.network.Network;
import wa.android.common.network.login.LoginManager;
import wa.android.common.network.login.OnLoginStateChanged;
import wa.android.common.versioncheck.VersionInfo;
import wa.android.libs.wx.WxPropertiesHolder;
import wa.android.task.TaskModule;
import wa.android.task.activity.V63TaskListGroupActivity;

/**
 * The application: holds the network, the global variables shared by the screens and the open
 * activities.
 */
public class App extends Application implements WxPropertiesHolder {

	/**
	 * A key that is set again replaces the old value, and a missing key reads as null.
	 */
	private final Map<String, Object> globalVariables = new HashMap<String, Object>();
	/**
	 * BaseActivity adds each screen in onCreate and removes it in onDestroy, so the last entry is
	 * the one opened last.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();
	private VersionInfo versionInfo = null;
	private IPictureManager pictureManager = null;
	private Module mainModule = null;
	/** An opening from the poll service's notification that the list has not handled yet. */
	public Intent intentServiceStart = null;

	@Override
	public void onCreate() {
		super.onCreate();
		mainModule = new TaskModule("task", V63TaskListGroupActivity.class);
		LoginManager loginManager = getNetworkInstance().getLoginManager();
		loginManager.addLoginVODecorator(mainModule);
		loginManager.setOnLoginStateChangedListener(new OnLoginStateChanged() {
			public void onLoginStateChanged(int loginState) {
				// Only state 4 leads back to the login screen. Every other state is ignored here.
				if (loginState == 4) {
					// 会话丢失：提示并回到登录页
					Toast.makeText(App.this, R.string.sessionTimeOutPleaseRelogin, Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(App.this, WelcomeActivity1.class);
					// NEW_TASK is needed because this starts from the application, not from an
					// activity. CLEAR_TOP drops the screens above a running login screen.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		});
	}

	/** The app is known to WeChat by its package name. */
	public String getAppId() {
		return getPackageName();
	}

	/** The task module, which the login screen logs in for. */
	public Module getMainModule() {
		return mainModule;
	}

	/**
	 * The parts of the package's versionName "a.b.c".
	 */
	public int[] getAppVersion() {
		String name;
		try {
			name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package falls back to "0.0.0", which gives {0, 0, 0}.
			name = "0.0.0";
		}
		String[] parts = name.split("\\.");
		int[] version = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			// A part that is not a plain number, such as "3-beta", throws NumberFormatException.
			// Example: "6.3.1" gives {6, 3, 1}.
			version[i] = Integer.parseInt(parts[i]);
		}
		return version;
	}

	/** The activity opened last that is still alive. */
	public Activity getTopActivity() {
		// Returns null when no activity is registered.
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}

	/** Handles an opening from the notification from the screen on top. */
	public void processNotification() {
		processNotification(getTopActivity());
	}

	/**
	 * An opening from the poll service's notification: the list reloads when it shows next, and
	 * from any other screen the list is brought to the front.
	 */
	public void processNotification(Activity from) {
		// This is cleared first so the same opening is not handled twice.
		intentServiceStart = null;
		addGlobalVariable("isrefreshlistfrompush", "true");
		// On the list itself, or with no screen given, only the flag is set.
		if (from != null && !(from instanceof V63TaskListGroupActivity)) {
			Intent intent = new Intent(from, V63TaskListGroupActivity.class);
			// CLEAR_TOP with SINGLE_TOP reuses a running list and closes the screens above it,
			// instead of stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			from.startActivity(intent);
		}
	}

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
