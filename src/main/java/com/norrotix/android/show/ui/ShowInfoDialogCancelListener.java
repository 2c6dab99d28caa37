package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.ToastUtils;

/**
 * Shares the show's link with its owner's picture to WeChat friends (the menu's first item); WeChat's answer
 * reports the share. Without a picture the menu stays open.
 */
final class ShowInfoDialogCancelListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoDialogCancelListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		shareToWeChat(activity, false);
	}

	/** To WeChat friends, or with timeline to WeChat moments. */
	static void shareToWeChat(ShowInfoActivity activity, boolean timeline) {
		activity.buildShareImage();
		if (activity.shareBitmap == null) {
			ToastUtils.showToast(activity.context, R.string.share_image_failed);
			return;
		}
		WeChatHelper.shareWebpage(activity.context, activity.shareUrl, activity.shareTitle, activity.shareDescription,
				activity.shareBitmap, timeline, 0, activity.show.id);
		activity.releaseDialog();
	}
}
