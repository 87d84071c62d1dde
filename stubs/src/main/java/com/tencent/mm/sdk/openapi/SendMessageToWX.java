package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat app's SDK, which no registry serves: a message to send to a scene
 * (0 is a chat).
 */
public class SendMessageToWX {
	public static class Req {
		public WXMediaMessage message;
		public int scene;
	}
}
