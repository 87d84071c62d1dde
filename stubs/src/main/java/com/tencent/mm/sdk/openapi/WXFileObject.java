package com.tencent.mm.sdk.openapi;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for the WeChat app's SDK, which no registry serves: a file to share.
 */
public class WXFileObject implements IMediaObject {
	public String filePath;

	public WXFileObject(String filePath) {
		this.filePath = filePath;
	}

	public void fill(Intent intent) {
		intent.setType("*/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
	}
}
