/*
 * Drives login as a chain of callbacks. The button checks the user name and sets the server
 * address, PreLoginManager answers with onPreLoginOK or onPreLoginFailed, and LoginManager answers
 * with onRequested or onRequestFailed. The progress shown before pre-login is hidden on each end
 * of the chain. On success, control passes to the App's main module and this screen finishes.
 */
package wa.android.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import wa.android.app.task.R;
import wa.android.common.App;
import wa.android.common.interfaces.IPictureManager;
import wa.android.common.network.RequestListener;
import wa.android.common.network.WARequestVO;
import wa.android.common.network.WAResActionVO;
import wa.android.common.network.login.LoginManager;
import wa.android.common.network.login.SavedLoginConfig;
import wa.android.common.network.prelogin.PreLoginManager;
import wa.android.picsreplace.PictureManagerService;

/**
 * The login screen: pre-login to the server, check that the task module serves its version, then
 * log in and hand over to the module.
 */
public class WelcomeActivity1 extends BaseActivity implements PreLoginManager.PreLoginResultListener, RequestListener {

	private EditText ipEditText;
	private EditText portEditText;
	private EditText usernameEditText;
	private EditText passwordEditText;
	private TextView errorTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ipEditText = (EditText) findViewById(R.id.setconnection_ipEditText);
		portEditText = (EditText) findViewById(R.id.setconnection_portEditText);
		usernameEditText = (EditText) findViewById(R.id.login_usernameEditText);
		passwordEditText = (EditText) findViewById(R.id.login_passwordEditText);
		errorTextView = (TextView) findViewById(R.id.login_errorTextView);
		SavedLoginConfig config = SavedLoginConfig.getInstance(this);
		String serverIp = getIntent().getStringExtra("serverIp");
		// An address passed in the starting intent wins over the saved one; the port and the user
		// name always come from the saved config.
		ipEditText.setText(TextUtils.isEmpty(serverIp) ? config.getIp() : serverIp);
		portEditText.setText(config.getPort());
		usernameEditText.setText(config.getUserName());
		changePicture(findViewById(R.id.loginBackgourd), TYPE_LOGIN);
		findViewById(R.id.login_loginBtn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				login();
			}
		});
	}

	private LoginManager loginManager() {
		return ((App) getApplication()).getNetworkInstance().getLoginManager();
	}

	/**
	 * Only an empty or blank user name is rejected here. The password may be empty and is sent
	 * untrimmed.
	 */
	private void login() {
		if (usernameEditText.getText().toString().trim().length() == 0) {
			errorTextView.setText(R.string.usernameIsNotNull);
			return;
		}
		errorTextView.setText("");
		// The address must be set before pre-login, because pre-login takes its URL from
		// getServerUrl on the same LoginManager.
		loginManager().setServerAddress("http", ipEditText.getText().toString().trim(),
				portEditText.getText().toString().trim());
		showProgress(R.string.loginIng);
		// Pre-login gets the first and last parts of versionName: for "6.3.1" these are "6" and
		// "1".
		int[] version = ((App) getApplication()).getAppVersion();
		PreLoginManager preLoginManager = new PreLoginManager(this, String.valueOf(version[0]), getPackageName(),
				String.valueOf(version[version.length - 1]), "");
		preLoginManager.setResultListener(this);
		preLoginManager.preLogin(loginManager().getServerUrl());
	}

	public void onPreLoginOK(String waVersion) {
		// The service is stored in App before it starts, so PictureReplaceReceiver can reach it to
		// pass on the user's choice.
		if (PreLoginManager.hasPicReplaceService) {
			// 服务器提供启动图片替换：启动替换图片服务
			IPictureManager pictureManager = new PictureManagerService(getPackageName());
			((App) getApplication()).setPictureManager(pictureManager);
			pictureManager.startPictureManagerService(getApplicationContext());
		}
		// Login stops here if the task module rejects the server's version, and the progress must
		// be hidden on this path too.
		if (!((App) getApplication()).getMainModule().isManiModule(waVersion)) {
			hideProgress();
			errorTextView.setText(R.string.notWaServerError);
			return;
		}
		loginManager().requestLogin(usernameEditText.getText().toString().trim(),
				passwordEditText.getText().toString(), this);
	}

	public void onPreLoginFailed(int errorCode) {
		hideProgress();
		errorTextView.setText(R.string.preLogin_error);
	}

	public void onRequested(WARequestVO vo) {
		hideProgress();
		// onRequested also arrives for a rejected login, so the login state decides success, not
		// the callback itself.
		if (loginManager().isAlreadyLogin()) {
			((App) getApplication()).getMainModule().onLoginSuccessfully(vo, this);
			finish();
		} else {
			// The login answer is action 0 of component WA00001. Its desc, when not empty, is
			// shown as the reason; otherwise a generic failure text is shown.
			WAResActionVO res = vo.getReqActionVO(LoginManager.WA00001, 0).resActionVO;
			errorTextView.setText(res == null || TextUtils.isEmpty(res.desc) ? getString(R.string.fail_Login) : res.desc);
		}
	}

	/**
	 * The code is not shown to the user; every transport failure gives the same message.
	 */
	public void onRequestFailed(int code) {
		hideProgress();
		errorTextView.setText(R.string.fail_Login);
	}
}
