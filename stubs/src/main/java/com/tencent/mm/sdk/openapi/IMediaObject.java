package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Stand-in for the WeChat app's SDK, which no registry serves: what a message carries, put into
 * the intent that goes to the WeChat app.
 */
public interface IMediaObject {
	/**
	 * This stub fills a share intent, unlike the WeChat SDK, whose media objects serialize
	 * themselves into a Bundle.
	 */
	void fill(Intent intent);
}
