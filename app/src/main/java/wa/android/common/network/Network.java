/*
 * One HTTP client per application context. request turns a WARequestVO into JSON and adds the
 * session unless the listener is a login one; send then posts the body from a cached thread pool.
 * The worker thread only does I/O, and post moves each outcome onto the main looper. There it
 * calls OnHttpFailed with a reason code, or stores the headers on the vo and calls OnHttpOK. The
 * LoginManager is built with this instance and shares its lifetime.
 */
package wa.android.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

import wa.android.common.network.login.HttpListenerLogin;
import wa.android.common.network.login.LoginManager;

/**
 * Sends requests to the workflow server on a worker thread and hands the answers to their
 * HttpListener on the main thread. One per process.
 */
public class Network {

	/**
	 * Milliseconds: 15 s to connect and 30 s between reads. A SocketTimeoutException from either
	 * becomes reason 2.
	 */
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	private static Network instance = null;

	private final Context context;
	private final LoginManager loginManager;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ExecutorService executor = Executors.newCachedThreadPool();

	private Network(Context context) {
		this.context = context;
		this.loginManager = new LoginManager(context, this);
	}

	/**
	 * Synchronized so two threads cannot build two instances. A different application context
	 * replaces the instance, and its LoginManager with it.
	 */
	public static synchronized Network getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new Network(app);
		}
		return instance;
	}

	/**
	 * A request sent again after a relogin gets HttpListenerReRequest, so that a second session
	 * timeout ends the session instead of starting another relogin.
	 */
	public void request(String url, WARequestVO vo) {
		// sent is true only if this vo already went through request, so a vo's first send always
		// uses HttpListenerDefault.
		request(url, vo, vo.sent ? new HttpListenerReRequest(this) : new HttpListenerDefault(this));
	}

	public void requestSilence(String url, WARequestVO vo) {
		request(url, vo, new HttpListenerDefault(this, true));
	}

	public void request(String url, WARequestVO vo, HttpListener listener) {
		vo.setUrl(url);
		// The flag is set before the body is built, so a vo whose body failed still counts as sent
		// on its next request.
		vo.sent = true;
		byte[] body;
		try {
			JSONObject json = vo.toJSONData();
			// Login requests go without a session; every other request has appendSession applied
			// to its JSON root.
			if (!(listener instanceof HttpListenerLogin)) {
				loginManager.appendSession(json);
			}
			body = json.toString().getBytes("utf-8");
		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "网络：请求数据错误" + e.getMessage());
			// A body that cannot be built is reported as reason 3, at once on the caller's thread
			// and not through the main looper.
			listener.OnHttpFailed(vo, 3);
			return;
		}
		send(url, vo, body, listener);
	}

	/**
	 * The answer's headers reach the listener through the vo.
	 */
	public void requestPreLogin(String url, RequestListener listener, String apphv, String appid, String applv,
			String enterpriseid) {
		WARequestVO vo = new WARequestVO(listener);
		vo.setUrl(url);
		byte[] body;
		try {
			// Pre-login sends only these four fields and no session. Its answer skips all parsing
			// and goes straight to the RequestListener with the vo, on which post has already
			// stored the headers.
			body = new JSONObject().put("apphv", apphv).put("appid", appid).put("applv", applv)
					.put("enterpriseid", enterpriseid).toString().getBytes("utf-8");
		} catch (Exception e) {
			listener.onRequestFailed(3);
			return;
		}
		send(url, vo, body, new HttpListenerDefault(this) {
			@Override
			public void OnHttpOK(WARequestVO request, Header[] allheaders, byte[] data) {
				request.listener.onRequested(request);
			}
		});
	}

	private void send(final String url, final WARequestVO vo, final byte[] body, final HttpListener listener) {
		executor.execute(new Runnable() {
			public void run() {
				int reason;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(CONNECT_TIMEOUT);
					conn.setReadTimeout(READ_TIMEOUT);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					// isCompress is constant true, so every request asks for a gzip answer.
					if (isCompress()) {
						conn.setRequestProperty("Accept-Encoding", "gzip");
					}
					OutputStream out = conn.getOutputStream();
					out.write(body);
					out.close();
					// Any status other than 200 is reported as reason 3, the same code as a
					// connection error, and the body is not read.
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						Log.d(getClass().getSimpleName(), "网络：HTTP " + conn.getResponseCode());
						conn.disconnect();
						post(vo, listener, null, null, 3);
						return;
					}
					List<Header> headers = new ArrayList<Header>();
					// in the order the server sent them; the status line has no name
					for (int i = 0; conn.getHeaderField(i) != null; i++) {
						if (conn.getHeaderFieldKey(i) != null) {
							headers.add(new BasicHeader(conn.getHeaderFieldKey(i), conn.getHeaderField(i)));
						}
					}
					// The whole body is read into memory before the connection is closed.
					byte[] data = readAll(conn.getInputStream());
					conn.disconnect();
					post(vo, listener, headers.toArray(new Header[0]), data, -1);
					return;
				} catch (MalformedURLException e) {
					reason = 1;
				} catch (IllegalArgumentException e) {
					reason = 1;
				} catch (SocketTimeoutException e) {
					reason = 2;
				} catch (IOException e) {
					reason = 3;
				} catch (RuntimeException e) {
					reason = 0;
				}
				post(vo, listener, null, null, reason);
			}
		});
	}

	private void post(final WARequestVO vo, final HttpListener listener, final Header[] headers, final byte[] data,
			final int reason) {
		mainHandler.post(new Runnable() {
			public void run() {
				// A null headers array marks failure. Success always passes a non-null array,
				// which is empty if the server sent no named headers.
				if (headers == null) {
					listener.OnHttpFailed(vo, reason);
				} else {
					vo.setHeaderlist(headers);
					listener.OnHttpOK(vo, headers, data);
				}
			}
		});
	}

	/** Reads the stream to its end and closes it. */
	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// read blocks until at least one byte arrives or the stream ends, so the loop stops only
		// at end of stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	public LoginManager getLoginManager() {
		return loginManager;
	}

	public void performLoginStateChanged(int loginState) {
		loginManager.performLoginStateChanged(loginState);
	}

	public Context getContext() {
		return context;
	}

	/** The server never encrypts its answers. */
	public boolean isEncrypt() {
		return false;
	}

	public int getEncryptiontype() {
		return 0;
	}

	/** Answers are asked for gzip-compressed. */
	public boolean isCompress() {
		return true;
	}

	public int getDpOrder() {
		return 0;
	}

	/**
	 * Posts to the main looper, so it may be called from the worker thread.
	 */
	public void toastMsg(final int resId) {
		mainHandler.post(new Runnable() {
			public void run() {
				Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager and no active network both count as disconnected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
