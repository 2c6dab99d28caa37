// Stand-in for the WeChat SDK: app-defined data (extInfo) carried by a message that WeChat hands back to the app.
package com.tencent.mm.sdk.modelmsg;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
	public String	extInfo;
}
