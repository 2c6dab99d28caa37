/*
 * Shows the share-failed toast on the given activity when the Weibo SDK reports a cancelled
 * download of the Weibo app; WBShareActivity registers it only when that app is missing.
 */
package com.norrotix.android.show.other.weibo;

import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;
import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

final class WeiboDownloadListener implements IWeiboDownloadListener {
	final WBShareActivity activity;

	WeiboDownloadListener(WBShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel() {
		ToastUtils.showToast(activity, R.string.share_failed);
	}
}
