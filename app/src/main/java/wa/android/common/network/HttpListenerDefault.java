/*
 * Handles the outcome of a WARequestVO sent through Network. A successful response first has its
 * headers checked for a session-timeout marker. When none is found, the body is decoded using the
 * network's settings, logged, parsed as JSON and handed to the request. When the marker is
 * present, login state 2 is reported and a relogin is requested. Every failure goes through
 * OnHttpFailed with a reason code. Locally supplied JSON strings take the same parsing path.
 */
package wa.android.common.network;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wa.android.common.network.login.ReloginListener;

public class HttpListenerDefault implements HttpListener {

	/**
	 * When true, failures are only logged and no toast is shown, but the request's listener is
	 * still notified.
	 */
	private boolean silence = false;
	protected Network network;

	protected HttpListenerDefault(Network network) {
		this.network = network;
	}

	protected HttpListenerDefault(Network network, boolean isSilence) {
		this.network = network;
		this.silence = isSilence;
	}

	@Override
	public void OnHttpOK(WARequestVO request, Header[] allheaders, byte[] data) {
		boolean headersValid = processHeaders(request, allheaders);
		if (headersValid) {
			processData(request, data);
		} else {
			network.performLoginStateChanged(2);
			// The ReloginListener keeps this request, so the relogin path has the request
			// available after logging in again.
			network.getLoginManager()
					.requestRelogin(new ReloginListener(request, network));
		}

	}

	protected boolean processHeaders(WARequestVO request,
			Header[] allheaders) {
		boolean valid = true;
		// An empty header array leaves valid true. The name match is exact and case-sensitive.
		for (Header header : allheaders) {
			if ("Sessiontimout".equals(header.getName())) {
				valid = false;
				break;
			}
		}
		return valid;
	}

	protected void processData(WARequestVO request, byte[] data) {
		// Decoding uses the network's current encryption, compression and order settings, so they
		// must match how the server encoded the body.
		byte[] dw = NetworkEncodeUtil.decode(data,
				network.isEncrypt(), network.getEncryptiontype(),
				network.isCompress(), network.getDpOrder());
		String s = null;
		try {
			s = new String(dw, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			Log.d(getClass().getSimpleName(), "SYS：JSON接收处理中发现不支持UTF-8");
			// Falls back to the platform default charset.
			s = new String(dw);
		}

		try {
			int BSIZE = 3000;
			int length = s.length();
			// Logs in 3000-character chunks, with the last chunk holding the rest. For 7000
			// characters: 0-3000, 3000-6000, then 6000 onward.
			int i = BSIZE;
			for (; i < length; i += BSIZE)
				Log.d(getClass().getSimpleName(),
						s.substring(i - BSIZE, i));

			// After the loop, i is the first multiple of 3000 not below length, or 3000 for
			// shorter text. So i - 3000 starts the final piece: for 2000 characters it is 0.
			Log.d(getClass().getSimpleName(),
					s.substring(i - BSIZE));
			JSONObject jsonObject = new JSONObject(s);

			parseResultFromJSON(request, jsonObject);
		} catch (JSONException e) {
			Log.d(getClass().getSimpleName(),
					"网络数据处理：装载数据时发生错误" + e.getMessage());
			// Malformed JSON is reported as reason 4, the same code used when the wacomponents
			// structure is missing.
			this.OnHttpFailed(request, 4);
			e.printStackTrace();
		}
	}

	/**
	 * Takes text that is already decoded, skipping NetworkEncodeUtil, but otherwise logs and
	 * parses it as the byte variant does.
	 */
	protected void processData(WARequestVO request, String data) {

		try {
			int BSIZE = 3000;
			int length = data.length();
			int i = BSIZE;
			for (; i < length; i += BSIZE)
				Log.d(getClass().getSimpleName(),
						data.substring(i - BSIZE, i));

			Log.d(getClass().getSimpleName(),
					data.substring(i - BSIZE));
			JSONObject jsonObject = new JSONObject(data);

			parseResultFromJSON(request, jsonObject);
		} catch (JSONException e) {
			Log.d(getClass().getSimpleName(),
					"本地数据处理：装载数据时发生错误" + e.getMessage());
			this.OnHttpFailed(request, 4);
			e.printStackTrace();
		}

	}

	@Override
	public void OnHttpFailed(WARequestVO request, int reason) {
		// The listener is told before the silence check, so silent requests still receive the
		// reason code.
		request.listener.onRequestFailed(reason);
		if (silence) {
			Log.d(getClass().getSimpleName(), "网络：请求失败-后台模式-"
					+ String.valueOf(reason));
			return;
		}
		Log.d(getClass().getSimpleName(), "网络：请求失败："
				+ String.valueOf(reason));
		switch (reason) {
		case 0:
			network.toastMsg(R.string.unknownError);
			break;
		case 1:
			network.toastMsg(R.string.illegalServerAddressError);
			break;
		case 2:
			// Reasons 2 and 3 show networkUnavailable when offline. Online, 2 shows a timeout and
			// 3 shows an address or argument error.
			if (!network.isNetworkConnected()) {
				network.toastMsg(R.string.networkUnavailable);
			} else {
				network.toastMsg(R.string.connectionTimeout);
			}
			break;
		case 3:
			if (!network.isNetworkConnected()) {
				network.toastMsg(R.string.networkUnavailable);
			} else {
				network.toastMsg(R.string.illegalServerAddressOrAugumentError);
			}
			break;
		case 4:
			network.toastMsg(R.string.illegalServerAddressOrAugumentError);
			break;
		// Any other reason code shows no toast.
		default:

		}
		return;
	}

	protected void parseResultFromJSON(WARequestVO request,
			JSONObject jsonObject) {
		JSONArray wacomponent;
		// The JSON must have wacomponents.wacomponent as an array; otherwise the request fails as
		// with data that is not JSON.
		try {
			wacomponent = jsonObject.getJSONObject("wacomponents")
					.getJSONArray("wacomponent");

			// The request is filled before onRequested, so the listener sees the parsed
			// components.
			request.parseFromJSON(wacomponent);
			request.listener.onRequested(request);
		} catch (JSONException e) {
			this.OnHttpFailed(request, 4);
			e.printStackTrace();
		}

	}

	@Override
	public void onLocalRequest(WARequestVO request, String jsonString) {
		try {
			// Unlike processData, the local string is not logged before parsing.
			JSONObject jsonObject = new JSONObject(jsonString);

			parseResultFromJSON(request, jsonObject);
		} catch (JSONException e) {
			this.OnHttpFailed(request, 4);
			e.printStackTrace();
		}
	}

}
