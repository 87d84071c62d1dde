/*
 * Handles the server's reply to a login request. Headers are accepted without checks, and the
 * "wacomponents" object is read from the reply. Any "session" object in it is handed to the login
 * manager for storage, and the "wacomponent" array is parsed into the request before the request's
 * own listener is notified.
 */
package wa.android.common.network.login;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wa.android.common.network.HttpListenerDefault;
import wa.android.common.network.Network;
import wa.android.common.network.WARequestVO;
import wa.android.common.utils.JSONUtil;

/**
 * 登录回调侦听器
 */
public class HttpListenerLogin extends HttpListenerDefault {
	

	protected HttpListenerLogin(Network network, boolean isRelogin) {
		super(network, isRelogin);
	}
	
	/* (non-Javadoc)
	 * @see wa.android.common.network.HttpListenerDefault#processHeaders(wa.android.common.network.WARequestVO, org.apache.http.Header[])
	 */
	@Override
	protected boolean processHeaders(WARequestVO request, Header[] allHeaders) {
		// Login replies skip header processing entirely and always report success here.
		return true;
	}

	/* (non-Javadoc)
	 * @see wa.android.common.network.HttpListenerDefault#parseResultFromJSON(wa.android.common.network.WARequestVO, org.json.JSONObject)
	 */
	@Override
	protected void parseResultFromJSON(WARequestVO request, JSONObject jsonObject) {
		try {
			// getJSONObject throws when the key is absent, so a reply without "wacomponents" goes
			// to the catch and is reported as failure code 4.
			final JSONObject root = jsonObject.getJSONObject("wacomponents");
			JSONObject session = JSONUtil.getJSONObject(root, "session");
			if (session != null) {
				// Only a reply that carries a session replaces the stored one; otherwise the
				// previous session is kept.
				network.getLoginManager().setJsonSession(session);
			}
			final JSONArray wacomponent = root.getJSONArray("wacomponent");
			request.parseFromJSON(wacomponent);
			// For requests built by LoginManager the listener is the LoginManager itself, which
			// then fans the result out to its callers.
			request.listener.onRequested(request);

		} catch (JSONException e) {
			this.OnHttpFailed(request, 4);
			e.printStackTrace();
		}
	}


}
