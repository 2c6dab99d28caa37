/*
 * On a tap, builds the share picture, packs the activity's share title, description, link and that
 * picture into a Weibo WebpageObject, and starts WBShareActivity with it.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;
import com.norrotix.android.show.R;
import com.norrotix.android.show.other.weibo.WBShareActivity;
import com.norrotix.android.show.util.ToastUtils;

/**
 * Shares the show to Weibo (the menu's fourth item) through WBShareActivity, which reports the
 * share. Without a picture the menu stays open.
 */
final class ShowInfoBitmapListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoBitmapListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Runs before shareBitmap is read, so the null check below sees the result of this build.
		activity.buildShareImage();
		if (activity.shareBitmap == null) {
			ToastUtils.showToast(activity.context, R.string.share_image_failed);
			return;
		}
		Intent intent = new Intent(activity.context, WBShareActivity.class);
		intent.putExtra("share_type", 0);
		// The show's id goes along so the share can be reported against this show.
		intent.putExtra("share_id", activity.show.id);
		intent.putExtra("share_what", 102);
		WebpageObject page = new WebpageObject();
		// A fresh GUID per tap gives each shared page object its own identity.
		page.identify = Utility.generateGUID();
		page.title = activity.shareTitle;
		page.description = activity.shareDescription;
		page.setThumbImage(activity.shareBitmap);
		page.actionUrl = activity.shareUrl;
		intent.putExtra("data", page);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
		// Reached only on the path that starts the share screen; the early return above skips it.
		activity.releaseDialog();
	}
}
