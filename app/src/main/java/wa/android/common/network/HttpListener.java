package wa.android.common.network;

import org.apache.http.Header;

/**
 * Failure reasons: 0 unknown, 1 illegal address, 2 timeout, 3 connection or argument, 4 bad data.
 */
public interface HttpListener {
	/**
	 * From Network, allheaders is never null here, and data is the body before any gzip decoding.
	 */
	void OnHttpOK(WARequestVO request, Header[] allheaders, byte[] data);

	void OnHttpFailed(WARequestVO request, int reason);

	void onLocalRequest(WARequestVO request, String jsonString);
}
