package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat app's SDK, which no registry serves: a message with its title and
 * description.
 */
public class WXMediaMessage {
	public String title;
	public String description;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
