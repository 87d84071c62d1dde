/*
 * Behaves like the default listener, except that a session-timeout header only reports login state
 * 4, with no relogin request and no callback to the request's listener.
 */
package wa.android.common.network;

import org.apache.http.Header;

public class HttpListenerReRequest extends HttpListenerDefault {

	protected HttpListenerReRequest(Network network) {
		super(network);
	}

	@Override
	public void OnHttpOK(WARequestVO request, Header[] allheaders, byte[] data) {
		boolean headersValid = processHeaders(request, allheaders);
		if (headersValid) {
			processData(request, data);
		} else {
			network.performLoginStateChanged(4);
		}
	}
}
