package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Shares the show's link with its owner's picture to WeChat moments (the menu's second item); WeChat's answer
 * reports the share. Without a picture the menu stays open.
 */
final class ShowInfoLoadCompleteListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoLoadCompleteListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ShowInfoDialogCancelListener.shareToWeChat(activity, true);
	}
}
