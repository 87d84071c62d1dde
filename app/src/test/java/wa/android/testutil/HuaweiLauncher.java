/*
 * A ContentProvider that Robolectric registers under the authority
 * "com.huawei.android.launcher.settings". It adds the "badgenumber" int of each "change_badge"
 * call to a static list, and its other provider methods do nothing. install clears the list before
 * registering, so a test sees only the badge numbers sent after its own install.
 */
package wa.android.testutil;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** A launcher that shows badges the way Huawei's does: it records the counts it is given. */
public class HuaweiLauncher extends ContentProvider {
	/**
	 * Static, so it is shared by every provider instance and by every test until install clears
	 * it.
	 */
	public static final List<Integer> badges = new ArrayList<Integer>();

	public static void install() {
		badges.clear();
		Robolectric.setupContentProvider(HuaweiLauncher.class, "com.huawei.android.launcher.settings");
	}

	/**
	 * Calls with any other method name are ignored, and the result is null either way.
	 */
	public Bundle call(String method, String arg, Bundle extras) {
		if ("change_badge".equals(method)) {
			badges.add(extras.getInt("badgenumber"));
		}
		return null;
	}

	public boolean onCreate() {
		return true;
	}

	public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
		return null;
	}

	public String getType(Uri uri) {
		return null;
	}

	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	public int delete(Uri uri, String s, String[] a) {
		return 0;
	}

	public int update(Uri uri, ContentValues values, String s, String[] a) {
		return 0;
	}
}
