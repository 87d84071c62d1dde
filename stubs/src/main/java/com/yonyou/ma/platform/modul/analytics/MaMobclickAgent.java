package com.yonyou.ma.platform.modul.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vendor's analytics service, which no registry serves: it only logs each page's
 * name and how long it was shown.
 */
public class MaMobclickAgent {

	private static final Map<String, Long> started = new HashMap<String, Long>();

	public static synchronized void onPageStart(Context context, String page) {
		started.put(page, System.currentTimeMillis());
		Log.d("MaMobclickAgent", "page start " + page);
	}

	public static synchronized void onPageEnd(Context context, String page) {
		Long start = started.remove(page);
		Log.d("MaMobclickAgent", "page end " + page + (start == null ? "" : " after " + (System.currentTimeMillis() - start) + " ms"));
	}
}
