package wa.android.picreplace.utils;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

	/** Writes the bytes and closes the file. */
	public static void writeToFile(FileOutputStream out, byte[] data) throws IOException {
		try {
			out.write(data);
		} finally {
			// The stream is closed even when write throws, so callers must not use it afterwards.
			out.close();
		}
	}
}
