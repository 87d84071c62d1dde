package wa.android.common.activity;

import android.content.Intent;
import android.os.Bundle;

import wa.android.common.App;
import wa.android.common.utils.PreferencesUtil;

/**
 * The launcher: the first-run guide on the first start of a version, else the login screen. The
 * intent's extras are passed on. An opening from the poll service's notification goes back to the
 * list when the user is logged in.
 */
public class WelcomeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the flag holds for the whole of BaseActivity.onCreate.
		isWelcomeActivity = true;
		super.onCreate(savedInstanceState);
		App app = (App) getApplication();
		if (getIntent().getBooleanExtra("frompush", false)) {
			// 从轮询通知打开：已登录时直接回到列表并刷新，否则登录后再处理
			if (app.getNetworkInstance().getLoginManager().isAlreadyLogin()) {
				app.intentServiceStart = getIntent();
				app.processNotification(this);
				finish();
				return;
			}
			// commit writes synchronously, unlike apply, so the flag is stored before the next
			// screen starts.
			getSharedPreferences("pushflag", MODE_PRIVATE).edit().putBoolean("pushtohandle", true).commit();
		}
		int[] appversion = app.getAppVersion();
		// Only the second version part is compared. Example: "6.3.1" matches a stored "3". The
		// versionName needs at least two parts, or the index throws.
		boolean guideSeen = String.valueOf(appversion[1]).equals(PreferencesUtil.readPreference(this, "isshow"));
		Intent intent = new Intent(this, guideSeen ? WelcomeActivity1.class : GuideActivity.class);
		if (getIntent().getExtras() != null) {
			intent.putExtras(getIntent().getExtras());
		}
		startActivity(intent);
		finish();
	}
}
