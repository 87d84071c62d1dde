package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the WeChat app's SDK, which no registry serves: the WeChat app is the package
 * com.tencent.mm; it is installed when the package manager knows it, and opening it and sending
 * to it are intents to it.
 */
public class WXAPIFactory {

	static final String WECHAT = "com.tencent.mm";

	/**
	 * checkSignature is ignored here; the WeChat SDK uses it to check the WeChat app's signature.
	 */
	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			private String registered = appId;

			public boolean registerApp(String id) {
				registered = id;
				return isWXAppInstalled();
			}

			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WECHAT, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setPackage(WECHAT);
				req.message.mediaObject.fill(intent);
				intent.putExtra(Intent.EXTRA_SUBJECT, req.message.title);
				intent.putExtra(Intent.EXTRA_TITLE, req.message.description);
				intent.putExtra("appid", registered);
				intent.putExtra("scene", req.scene);
				return start(intent);
			}

			public boolean openWXApp() {
				return start(context.getPackageManager().getLaunchIntentForPackage(WECHAT));
			}

			private boolean start(Intent intent) {
				if (intent == null) {
					return false;
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return true;
			}
		};
	}
}
