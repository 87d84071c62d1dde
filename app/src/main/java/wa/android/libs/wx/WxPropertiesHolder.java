package wa.android.libs.wx;

/**
 * The Application of an app that shares to WeChat names its WeChat app id.
 */
public interface WxPropertiesHolder {
	/**
	 * Returns the WeChat app id that this Application names for sharing.
	 */
	String getAppId();
}
