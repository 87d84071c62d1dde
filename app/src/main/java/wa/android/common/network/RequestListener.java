/*
 * Callback for a finished request: the filled vo on success, or a failure code.
 */
package wa.android.common.network;

public interface RequestListener {
	void onRequested(WARequestVO vo);

	void onRequestFailed(int code);
}
