package wa.android.picreplace.utils;

import android.content.Context;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The picture replace service's log, appended to a file in the app's files.
 */
public class PushUtil {

	public static final String LOG_FILE = "picreplace.log";

	/** Appends the line; without a context (a run outside the app) there is no file to add to. */
	public static void putAppinfotoFile(Context context, String line) {
		if (context == null) {
			return;
		}
		try {
			FileOutputStream out = context.openFileOutput(LOG_FILE, Context.MODE_APPEND);
			FileUtil.writeToFile(out, line.getBytes("utf-8"));
		} catch (IOException e) {
			Log.d("PushUtil", "日志写入失败" + e.getMessage());
		}
	}
}
