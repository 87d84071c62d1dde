package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Stand-in for the WeChat app's SDK, which no registry serves: a text to share.
 */
public class WXTextObject implements IMediaObject {
	public String text;

	public void fill(Intent intent) {
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
	}
}
