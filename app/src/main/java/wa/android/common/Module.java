package wa.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import wa.android.common.network.WARequestVO;
import wa.android.common.network.login.LoginVODecorator;

/**
 * A function module of the app: it may add its own actions to the login request and opens its
 * main screen once the user has logged in.
 */
public class Module implements LoginVODecorator {

	private final String name;
	private final Class mainClazz;

	public Module(String name, Class mainClazz) {
		this.name = name;
		this.mainClazz = mainClazz;
	}

	/**
	 * Empty here. A subclass adds its own actions to the login request.
	 */
	public void appendRequestVO(WARequestVO vo) {
	}

	public void onLoginSuccessfully(WARequestVO vo, Context context) {
		Intent intent = new Intent(context, mainClazz);
		// Starting a screen from a context that is not an activity needs NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if (((Activity) context).getIntent().getExtras() != null) {
			// what another app gave the login screen (serverIp, funInfo) goes on to the module's screen
			intent.putExtras(((Activity) context).getIntent().getExtras());
		}
		context.startActivity(intent);
	}

	/**
	 * Whether the module serves a WA server of that version.
	 */
	public boolean isManiModule(String version) {
		// Always true here, so the version check at login passes for every version unless a
		// subclass overrides it.
		return true;
	}
}
