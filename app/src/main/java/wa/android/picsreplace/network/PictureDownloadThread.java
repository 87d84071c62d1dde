/*
 * Downloads one picture on its own thread, stores it in the app's private files and records the
 * outcome in preferences. run reads the whole body into memory, writes it to a file named after
 * the key plus the URL's extension, and finally calls saveState with the file name and a finished
 * or unfinished flag. Those flags are what the service reads to choose which pictures still need
 * downloading.
 */
package wa.android.picsreplace.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import wa.android.common.utils.PreferencesUtil;
import wa.android.picreplace.utils.FileUtil;
import wa.android.picreplace.utils.PushUtil;
import wa.android.picsreplace.data.Constants;

public class PictureDownloadThread extends Thread {
	String url;// 地址
	Bitmap pic;// 图片对象
	String version;
	long startTime;
	String tag = "PictureDownloadThread";
	long endTime;
	Context context;
	String key;

	public PictureDownloadThread(String url, Context context, String key) {
		super();
		this.url = url;
		this.context = context;
		this.key = key;
	}

	@Override
	public void run() {

		startTime = System.currentTimeMillis();

		ByteArrayOutputStream outStream = null;
		String downFlag = Constants.DOWNLOAD_NOT_FINISHED;
		Log.i(tag, key + " 下载开始！ ");
		InputStream inStream = null;
		// Stays empty unless the download got as far as naming the file, so a failure records no
		// file name.
		String fileName = "";
		try {
			URL u = new URL(url);
			inStream = u.openStream();
			outStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = -1;
			while ((len = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
			endTime = System.currentTimeMillis();
			// 保存到应用私有的内部存储文件中
			String type = url.substring(url.lastIndexOf("."));
			fileName = key + type;
			// MODE_PRIVATE replaces any earlier file of the same name.
			FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			FileUtil.writeToFile(fos, outStream.toByteArray());
			// Reached only after the write returns without an exception.
			downFlag = Constants.DOWNLOAD_FINISHED;
			double d = (double) (endTime - startTime) / 1000;
			Log.i(tag, key + " 下载完毕！用时  " + d + " s!");
			PushUtil.putAppinfotoFile(context, "下载   -->  " + key + " 下载完毕！用时  " + d + " s!\n");
		} catch (MalformedURLException e) {
			e.printStackTrace();
			downFlag = Constants.DOWNLOAD_NOT_FINISHED;
		} catch (IOException e) {
			e.printStackTrace();
			downFlag = Constants.DOWNLOAD_NOT_FINISHED;
		} finally {
			// 更新文件地址和下载标志
			saveState(key, context, fileName, downFlag);
			try {
				if (outStream != null)
					outStream.close();
				if (inStream != null)
					inStream.close();
			} catch (Exception e) {
				e.printStackTrace();
				Log.d(tag, "关闭流异常！");
			}
		}
	}

	/**
	 * A key containing "default" writes the flag for all five types and, on success, stores the
	 * file name under the about, link, login and welcome keys, but not under TYPE_DEFAULT. Any
	 * other key, such as "login_pic", writes "login_pic_download_flag" and, on success,
	 * "login_pic" with its file name.
	 */
	private void saveState(String key, Context context, String fileName, String downFlag) {
		// 对默认页做特殊处理
		if (key.contains("default")) {
			PreferencesUtil.writePreference(context, Constants.TYPE_ABOUT + Constants._DOWNLOADFLAG, downFlag);
			PreferencesUtil.writePreference(context, Constants.TYPE_DEFAULT + Constants._DOWNLOADFLAG, downFlag);
			PreferencesUtil.writePreference(context, Constants.TYPE_LINK + Constants._DOWNLOADFLAG, downFlag);
			PreferencesUtil.writePreference(context, Constants.TYPE_LOGIN + Constants._DOWNLOADFLAG, downFlag);
			PreferencesUtil.writePreference(context, Constants.TYPE_WELCOME + Constants._DOWNLOADFLAG, downFlag);
			if (downFlag.equals(Constants.DOWNLOAD_FINISHED)) {
				PreferencesUtil.writePreference(context, Constants.TYPE_ABOUT, fileName);
				PreferencesUtil.writePreference(context, Constants.TYPE_LINK, fileName);
				PreferencesUtil.writePreference(context, Constants.TYPE_LOGIN, fileName);
				PreferencesUtil.writePreference(context, Constants.TYPE_WELCOME, fileName);
			}
			
		} else  {
			PreferencesUtil.writePreference(context, key + Constants._DOWNLOADFLAG, downFlag);
			if (downFlag.equals(Constants.DOWNLOAD_FINISHED))
				PreferencesUtil.writePreference(context, key, fileName);
		} 
	}

}
