package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat app's SDK, which no registry serves: the app's side of talking to the
 * WeChat app (package com.tencent.mm).
 */
public interface IWXAPI {
	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean sendReq(SendMessageToWX.Req req);

	boolean openWXApp();
}
