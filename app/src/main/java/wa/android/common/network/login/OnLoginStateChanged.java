package wa.android.common.network.login;

/**
 * Login states: 2 relogin started, 3 relogin done, 4 session lost.
 */
public interface OnLoginStateChanged {
	/**
	 * Only the state codes 2, 3 and 4 are listed above; no other values are named.
	 */
	void onLoginStateChanged(int loginState);
}
