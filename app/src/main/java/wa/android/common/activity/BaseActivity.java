/*
 * Provides the shared base for the app's activities. onCreate registers the activity with the App,
 * shows a pending version alert at most once and prepares a progress dialog, and onDestroy
 * deregisters it. Between onResume and onPause it holds a picture-replacement broadcast receiver
 * and pairs analytics page events when a log name or title is set. Helpers pass network requests
 * to the App's network instance, route toasts and alert dialogs through a main-thread handler, and
 * load stored images as view backgrounds.
 */
package wa.android.common.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.yonyou.ma.platform.modul.analytics.MaMobclickAgent;

import java.io.FileInputStream;
import java.io.IOException;

import wa.android.common.App;
import wa.android.common.PictureReplaceReceiver;
import wa.android.common.network.RequestListener;
import wa.android.common.network.WAReqActionVO;
import wa.android.common.network.WARequestVO;
import wa.android.common.utils.PreferencesUtil;
import wa.android.common.versioncheck.VersionCheck;
import wa.android.common.versioncheck.VersionInfo;

@SuppressLint("HandlerLeak")
public class BaseActivity extends FragmentActivity {
	/**
	 * Broadcast action that the filter built in onResume listens for.
	 */
	public static String PICTURE_REPLACE_BOARDCAST_ACTION = "wa.android.lib.picreplacereceiver";
	/**
	 * Each TYPE_ value is a preference key for changePicture, whose stored value is the name of an
	 * image file in app-private storage.
	 */
	public static String TYPE_DEFAULT = "default_pic";
	public static String TYPE_WELCOME = "welcome_pic";
	public static String TYPE_LOGIN = "login_pic";
	public static String TYPE_ABOUT = "about_pic";
	public static String TYPE_LINK = "link_pic";
	/**
	 * Defaults to false and is not set in this class.
	 */
	protected boolean isWelcomeActivity;
	public boolean isWelcomeActivity() {
		return isWelcomeActivity;
	}
	public BaseActivity() {
		super();
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.lcLog("onNewIntent");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((App)getApplication()).addActivity(this);
		// Version info held by the App is used once: the alert appears only if its version code
		// differs from the stored "lastest_version", and the info is then cleared so later
		// activities do not check again.
		VersionInfo version = ((App)getApplication()).getVersionInfo();
		if(version !=null){
			VersionCheck versionC = new VersionCheck(this);
		    if(!version.getInfo().getVersonCode().equals(PreferencesUtil.readPreference(this, "lastest_version"))){
		    	versionC.popAlert();
		    }
			((App)getApplication()).setVersionInfo(null);
		}
		this.lcLog("onCreate");
		// Runs before any subclass calls setContentView after super.onCreate, which
		// requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// showProgress and hideProgress rely on this dialog, so they may only be called after
		// onCreate.
		this.progress = new ProgressDialog(this);
	}

	protected ProgressDialog progress = null;

	/**
	 * When both fields stay empty no analytics page events are sent; otherwise the page name is
	 * class name, name and title joined by "_", e.g. MainActivity with name "sales" and empty
	 * title gives "MainActivity_sales_".
	 */
	protected String APPLogFunTitle = "";
	protected String APPLogFunName = "";

	@Override
	protected void onPause() {
		try {
			// Builds the same page name as onResume so each onPageEnd matches its onPageStart.
			if (!"".equals(APPLogFunName) || !"".equals(APPLogFunTitle)) {
				MaMobclickAgent.onPageEnd(this, getClass().getSimpleName() + "_" + APPLogFunName
						+ "_" + APPLogFunTitle);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Balances the registration in onResume, so picture broadcasts sent while the activity is
		// paused are not received.
		unregisterReceiver(picReceiver);
		super.onPause();

	}

	/**
	 * A single receiver instance is reused across every resume and pause cycle of this activity.
	 */
	PictureReplaceReceiver picReceiver = new PictureReplaceReceiver();

	@Override
	protected void onResume() {
		try {
			if (!"".equals(APPLogFunName) || !"".equals(APPLogFunTitle)) {
				MaMobclickAgent.onPageStart(this, getClass().getSimpleName() + "_" + APPLogFunName
						+ "_" + APPLogFunTitle);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction(PICTURE_REPLACE_BOARDCAST_ACTION);
		registerReceiver(picReceiver, filter);
		
		
		
		super.onResume();
		this.lcLog("onResume");
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		((App)getApplication()).removeActivity(this);
		this.lcLog("onDestroy");
	}

	@SuppressLint("NewApi")
	protected void changePicture(View view, String type) {
		Bitmap bm = null;
		// The preference stored under the type key holds a file name, or nothing if no picture has
		// been saved.
		String pathName = PreferencesUtil.readPreference(this, type);
		try {
			// A null or empty name leaves bm null, so the view keeps its current background.
			if ((pathName != null) && (pathName.length() > 0)) {
				FileInputStream fis = openFileInput(pathName);
				bm = BitmapFactory.decodeStream(fis);
				// decodeStream gives null for data it cannot decode; that case and a missing file
				// both leave the background unchanged.
				fis.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bm != null) {
			// setBackground exists only from API 16 (Jelly Bean); older devices use the older
			// setBackgroundDrawable.
			if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN){
				view.setBackground(new BitmapDrawable(bm));
			}else{
				view.setBackgroundDrawable(new BitmapDrawable(bm));
			}
		}
	}

	/**
	 * Writes class name, instance hash and lifecycle event, separated by tabs, under tag "ALC";
	 * the hash tells apart instances of the same class.
	 */
	private void lcLog(String lc) {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName());
		sb.append("\t");
		sb.append(this.hashCode());
		sb.append("\t");
		sb.append(lc);
		Log.d("ALC", sb.toString());
	}

	public void request(String url, WARequestVO wavo) {
		((App) getApplication()).getNetworkInstance().request(url, wavo);

	}

	/**
	 * Wraps a single action, keyed by componentId, in a new request that carries the listener.
	 */
	public void request(String url, String componentId, WAReqActionVO actionvo, RequestListener wareLisntener) {
		WARequestVO wavo = new WARequestVO(wareLisntener);
		wavo.addWAActionVO(componentId, actionvo);
		((App) getApplication()).getNetworkInstance().request(url, wavo);
	}

	/**
	 * Same as request but calls the network instance's requestSilence.
	 */
	public void requestInSilence(String url, WARequestVO wavo) {
		((App) getApplication()).getNetworkInstance().requestSilence(url, wavo);

	}

	public void requestInSilence(String url, String componentId, WAReqActionVO actionvo, RequestListener wareLisntener) {
		WARequestVO wavo = new WARequestVO(wareLisntener);
		wavo.addWAActionVO(componentId, actionvo);
		((App) getApplication()).getNetworkInstance().requestSilence(url, wavo);
	}

	/**
	 * Built while the activity is constructed, on the main thread, so messages sent from any
	 * thread are shown there as toasts.
	 */
	protected final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Toast.makeText(getBaseContext(), (String) msg.obj,
					Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * A null text is ignored; otherwise the text travels to the handler as the message object.
	 */
	public void toastMsg(String menuText) {
		if (menuText != null) {
			Message m = Message.obtain();
			m.obj = menuText;
			this.handler.sendMessage(m);
		}
	}

	/**
	 * Resolves a string resource id and then shows it like a plain text toast.
	 */
	public void toastMsg(int menuText) {
		String mText = this.getResources().getString(menuText);
		this.toastMsg(mText);
	}

	/**
	 * Values live on the App object, so they are visible to every activity.
	 */
	@Deprecated
	public void putGlobalVariable(String key, Object value) {
		((App) getApplicationContext()).addGlobalVariable(key, value);
	}

	@Deprecated
	public Object getGlobalVariable(String key) {
		App app = (App) this.getApplication();
		return app.getGlobalVariables(key);
	}

	@Deprecated
	public Object removeGlobalVariable(String key) {
		return ((App) getApplicationContext()).removeGlobalVariable(key);
	}
	
	
	public void alert(int titleRes, int contentRes, int btnCaption,
			DialogInterface.OnClickListener onClickListener) {
		String content = getResources().getText(contentRes).toString();
		alert(titleRes, content, btnCaption, onClickListener);
	}

	/**
	 * Posted to the handler so it can be called from any thread; a title of -1 skips the title,
	 * null content skips the message, and a null listener gets a button that only dismisses the
	 * dialog.
	 */
	public void alert(final int title, final String content,
			final int btnCaption,
			final DialogInterface.OnClickListener onClickListener) {
		handler.post(new Runnable() {
			public void run() {
				AlertDialog.Builder dialog = new AlertDialog.Builder(BaseActivity.this);

				AlertDialog alertDialog = dialog.create();
				if (title != -1) {
					alertDialog.setTitle(title);
				}
				if (content != null) {
					alertDialog.setMessage(content);
				}
				alertDialog
						.setButton(
								AlertDialog.BUTTON_POSITIVE,
								getResources().getText(btnCaption),
								onClickListener != null ? onClickListener : new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
				alertDialog.show();
			}
		});
	}
	
	/**
	 * 通过这方法判断哪些页面不允许切换字体
	 */
	public boolean isSystemActivity(){
		return false;
	}
	
	/**
	 * 这方法为便于后台处理自己放弃字体切换的页面 应该这方法改为true
	 */
	public boolean isEscapeActivity(){
		return false;
	}


	/**
	 * Shows whatever message was last set on the dialog, if any.
	 */
	public void showProgress() {
		progress.show();
	}

	public void showProgress(String text) {
		progress.setMessage(text);
		progress.show();
	}
	public void showProgress(int resource) {
		String s = getResources().getText(resource).toString();
		showProgress(s);
	}

	public void hideProgress() {
		// Needs onCreate to have run, since progress is created there.
		progress.dismiss();
	}
	

}
