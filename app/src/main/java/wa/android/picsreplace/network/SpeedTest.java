/*
 * Measures download speed in KB/s by reading one URL to its end and reports the result to a
 * handler as message 10, the code the service handles as a speed result. A read that fails partway
 * still reports the speed of the bytes received so far, while a malformed URL reports nothing.
 * main runs a test with no handler.
 */
package wa.android.picsreplace.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import wa.android.picreplace.utils.PushUtil;
import wa.android.picsreplace.data.Constants;

public class SpeedTest extends Thread {

	String url;// 地址
	Bitmap pic;// 图片对象
	long startTime;
	String tag = "SpeedThread";
	long endTime;
	Context context;
	String key;
	Handler handler;

	public SpeedTest(String url, Context context, String key, Handler handler) {
		super();
		this.url = url;
		this.context = context;
		this.key = key;
		this.handler = handler;
	}

	public SpeedTest(String url) {
		super();
		this.url = url;

	}

	public void run() {
		URL u;
		startTime = System.currentTimeMillis();
		// Speed counts the bytes of this download only.
		long received = 0;
		InputStream inStream = null;
		try {
			u = new URL(url);
			URLConnection urlCon = u.openConnection();
			// Each read may wait up to 5000 ms; a longer stall ends the test through the
			// IOException branch.
			urlCon.setReadTimeout(1000 * 5);
			inStream = urlCon.getInputStream();
			// Reads in 16-byte chunks, counting the bytes and discarding the data.
			byte[] buffer = new byte[Constants.SPEED];
			int len = -1;
			while ((len = inStream.read(buffer)) != -1) {
				received += len;
			}
			endTime = System.currentTimeMillis();
			double d = (double) (endTime - startTime) / 1000;
			// Example: 204,800 bytes in 2.0 s gives 204800 / (1024 × 2) = 100 KB/s. Under one
			// millisecond d is 0, so the result is Infinity or, with nothing read, NaN.
			double speed = (double) received / (1024 * d);
			Message msg = new Message();
			msg.what = 10;
			msg.obj = speed;
			// main() measures with no one to tell
			if (handler != null)
				handler.sendMessage(msg);
			Log.i(tag, "测速   -->  当前网速是  " + speed + " KB/S!\n");
			PushUtil.putAppinfotoFile(context, "测速   -->  当前网速是  " + speed + " KB/S!\n");
		} catch (MalformedURLException e) {
			e.printStackTrace();
			Log.i(tag, "测速 失败！url解析出现问题  ");
		} catch (IOException e) {
			e.printStackTrace();
			// 读取中断时以当前时间作为结束时间
			endTime = System.currentTimeMillis();
			// Same rate in milliseconds: 51,200 bytes in 500 ms gives 51,200,000 / 512,000 = 100
			// KB/s.
			long l = received * 1000;
			double speed = (double) l / ((endTime - startTime) * 1024);
			Log.i(tag, "测速   -->  当前网速是  " + speed + " KB/S!\n");
			PushUtil.putAppinfotoFile(context, "测速   -->  当前网速是  " + speed + " KB/S!\n");
			Message msg = new Message();
			msg.what = 10;
			msg.obj = speed;
			if (handler != null)
				handler.sendMessage(msg);
		} finally {
			try {
				if (inStream != null)
					inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				Log.d(tag, "关闭流异常！");
			}

		}

	}

	/**
	 * Runs the test without a context or handler, so the result only reaches the log.
	 */
	public static void main(String args[]) {
		// The setting speedtest.url names the picture to measure.
		String url = System.getProperty("speedtest.url", "http://203.0.113.10:8072/pagestore/1.bmp");
		SpeedTest st = new SpeedTest(url);
		st.start();

	}
}
