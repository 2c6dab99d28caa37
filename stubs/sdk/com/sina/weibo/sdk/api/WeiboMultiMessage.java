// Stand-in for the Weibo SDK: the content of one share (an image or a web page).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
	public ImageObject		imageObject;
	public WebpageObject	mediaObject;
}
