/*
 * Shares an action page through WeChatHelper on click. It first asks the activity to build the
 * share bitmap, then reads the activity's share fields.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.ToastUtils;

final class ActionShareClick implements View.OnClickListener {
	final ActionActivity activity;

	ActionShareClick(final ActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// loadShareBitmap must run before the check below, which reads the shareBitmap field it
		// leaves behind. A null bitmap ends in a toast, and the dialog stays open.
		activity.loadShareBitmap();
		if (activity.shareBitmap == null) {
			ToastUtils.showToast(activity.context, R.string.share_image_failed);
		} else {
			WeChatHelper.getInstance().shareWebpage(activity.context, activity.shareUrl, activity.shareTitle, activity.shareDesc, activity.shareBitmap, false,
					5, activity.actionId);
			activity.dismissShareDialog();
		}
	}
}
