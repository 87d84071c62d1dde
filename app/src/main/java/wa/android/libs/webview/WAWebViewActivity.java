/*
 * Shows one web page in a WebView whose behaviour is set by Intent extras. onCreate sets the
 * layout and calls initView, which reads the extras to choose cookies, cache mode, title bar,
 * title text, back button and orientation, then calls setWebViewConfig to install the clients and
 * finally loads the URL. The flag field is shared by the title back button and onBackPressed:
 * while it is true, back closes the activity, and once the left-button extra is "Y", back steps
 * through page history first. The progress bar hides at 100 percent, and a load error swaps the
 * page for a panel that reloads when tapped.
 */
package wa.android.libs.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import wa.android.common.libs.R;

public class WAWebViewActivity extends Activity {

	/**
	 * Extra holding the address passed to loadUrl at the end of initView.
	 */
	public static final String URL_STRING = "url";

	/**
	 * Only the exact value "N" turns cookies off; a missing or any other value turns them on.
	 */
	public static final String URL_COOKIE_STRING = "url_cookie";
	// 是否带导航条
	public static final String URL_NAVBAR_STRING = "url_navbar";
	// 是否带导航条返回按钮"Y","N"
	public static final String URL_LEFTBTN_STRING = "url_leftbtn";
	// 是否带页面title
	public static final String URL_TITLE_STRING = "url_title";
	// 是否使用缓存 "N" 表示不使用
	public static final String URL_CACHE_STRING = "url_cache";
	// 页面方向 "portrait","landscape"
	public static final String URL_ORIENTASION = "url_orientation";

	protected WebView webView;
	protected ProgressBar pb;
	private Button leftButton, rightButton;
	private View titleBg;
	private TextView titleTextView;
	private RelativeLayout no_data_panel;
	private String url;
	/**
	 * True means back finishes the activity at once; initView sets it false only when the
	 * left-button extra is "Y".
	 */
	protected boolean flag = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, since window features cannot be requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.crmwebviewactivity);
		initView();

	}

	private void initView() {
		leftButton = (Button) findViewById(R.id.title_backBtn);
		rightButton = (Button) findViewById(R.id.title_rightBtn);
		titleBg = findViewById(R.id.title_bg);
		no_data_panel = (RelativeLayout) findViewById(R.id.no_data_panel);

		// Retry path: onPageStarted makes the WebView visible again, which onReceivedError had
		// hidden.
		no_data_panel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				no_data_panel.setVisibility(View.GONE);
				pb.setVisibility(View.VISIBLE);
				webView.reload();
			}
		});
		leftButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// With flag false and history present, back goes one page back; e.g. after two
				// link clicks it takes two presses to reach the first page before a third press
				// finishes.
				if (!flag && webView.canGoBack()) {
					webView.goBack();
					return;
				} else {
					finish();
				}

			}
		});

		rightButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		// The listeners above read pb and webView only when clicked, so assigning them here, after
		// the listeners are set, is enough.
		pb = (ProgressBar) findViewById(R.id.pb);
		titleTextView = (TextView) findViewById(R.id.objdetail_title);
		webView = (WebView) findViewById(R.id.crm_webview);
		Intent intent = getIntent();
		String cookie = intent.getStringExtra(URL_COOKIE_STRING);

		WebSettings webSettings = webView.getSettings();
		// A null or empty value fails the isEmpty test and falls to the cookie-accepting branch.
		if (!TextUtils.isEmpty(cookie) && "N".equals(cookie)) {
			CookieManager.getInstance().setAcceptCookie(false);
			webSettings.setSaveFormData(false);
			// 不记住用户名和密码
		} else {
			webSettings.setSaveFormData(true);
			CookieManager.getInstance().setAcceptCookie(true);
		}

		String cacheStr = intent.getStringExtra(URL_CACHE_STRING);
		if (!TextUtils.isEmpty(cacheStr) && "N".equals(cacheStr)) {
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		} else {
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		}

		String isNeedNavBarStr = intent.getStringExtra(URL_NAVBAR_STRING);
		// Any value other than "Y" leaves the bar as the layout defines it.
		if (!TextUtils.isEmpty(isNeedNavBarStr) && "Y".equals(isNeedNavBarStr)) {
			titleBg.setVisibility(View.VISIBLE);
		}

		String isNeedTitleStr = intent.getStringExtra(URL_TITLE_STRING);
		// The extra's own text becomes the title; any non-empty string shows it.
		if (!TextUtils.isEmpty(isNeedTitleStr)) {
			titleTextView.setVisibility(View.VISIBLE);
			titleTextView.setText(isNeedTitleStr);
		}
		String backStr = intent.getStringExtra(URL_LEFTBTN_STRING);
		if (!TextUtils.isEmpty(backStr) && "Y".equals(backStr)) {
			leftButton.setVisibility(View.VISIBLE);
			flag = false;
		}

		String orientation = intent.getStringExtra(URL_ORIENTASION);
		// Anything but "landscape", including no extra, locks the screen to portrait.
		if (!TextUtils.isEmpty(orientation) && "landscape".equals(orientation)) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
		}

		url = intent.getStringExtra(URL_STRING);

		// Clients are installed before loadUrl so the first page's start, progress and error
		// callbacks reach them.
		setWebViewConfig(webSettings);
		webView.loadUrl(url);

	}

	private class ProgressChromeClient extends WebChromeClient {
		public void onProgressChanged(WebView view, int newProgress) {
			pb.setProgress(newProgress);
			if (newProgress == 100) {
				pb.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	/**
	 * Returns true as soon as any network reports CONNECTED, and false when there is no service,
	 * no network list or none connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Uses the same rule as the title back button, so both controls behave alike.
		if (!flag && webView.canGoBack()) {
			webView.goBack();
			return;
		} else {
			super.onBackPressed();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setWebViewConfig(WebSettings webSettings) {
		// 是否支持javascript
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		// 缩放至屏幕的大小
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);

		webView.setWebChromeClient(new ProgressChromeClient());
		// This runs after the cookie branch in initView, so form data ends up not saved whichever
		// branch ran.
		webSettings.setSaveFormData(false);
		// 不记住用户名和密码
		webSettings.setSavePassword(false);

		webView.setWebViewClient(new WebViewClient() {

			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView load every link itself, so navigation stays
				// inside this activity and builds the history used by back.
				return false;

			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				pb.setVisibility(View.VISIBLE);
				webView.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}


			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Hiding the WebView and showing no_data_panel offers the tap-to-reload path set
				// in initView.
				webView.setVisibility(View.INVISIBLE);
				no_data_panel.setVisibility(View.VISIBLE);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

		});
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
