package wa.android.common.versioncheck;

/**
 * A newer version of the app that the user is told about.
 */
public class VersionInfo {

	/**
	 * The code sits in a nested Info, so callers read getInfo().getVersonCode(). A null code is
	 * not checked.
	 */
	public static class Info {
		private final String versonCode;

		public Info(String versonCode) {
			this.versonCode = versonCode;
		}

		public String getVersonCode() {
			return versonCode;
		}
	}

	private final Info info;

	public VersionInfo(String versonCode) {
		this.info = new Info(versonCode);
	}

	public Info getInfo() {
		return info;
	}
}
