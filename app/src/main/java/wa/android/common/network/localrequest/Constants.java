/*
 * Names the key for the cache data version that pre-login returns.
 */
package wa.android.common.network.localrequest;

public class Constants {
	/** 预登录返回的缓存数据版本 */
	public static final String CacheDataVersion = "CacheDataVersion";
}
