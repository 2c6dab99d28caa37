// Stand-in for the Weibo SDK: told when the user declines to install Weibo (never, since the
// stand-in plays an installed Weibo).
package com.sina.weibo.sdk.api.share;

public interface IWeiboDownloadListener {
	void onCancel();
}
