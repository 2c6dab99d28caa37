package com.norrotix.android.show.ui;

import android.app.Activity;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.qq.QqShareHelper;
import com.norrotix.android.show.util.ToastUtils;

import java.util.ArrayList;

/**
 * Shares the show to QZone (the menu's third item) with its picture saved as a file; QQ's answer
 * reports the share. Without a file the menu stays open.
 */
final class ShowInfoDialogDismissListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoDialogDismissListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.saveShareImage();
		if (activity.shareImageFile == null) {
			ToastUtils.showToast(activity.context, R.string.share_image_failed);
			return;
		}
		ArrayList<String> images = new ArrayList<String>();
		images.add(activity.shareImageFile.getAbsolutePath());
		QqShareHelper helper = new QqShareHelper();
		helper.init(activity.context);
		helper.shareToQzone((Activity) activity.context, activity.shareTitle, activity.shareDescription, activity.shareUrl,
				images, activity.defaultText, new ShowInfoShareCompleteListener(activity));
		activity.releaseDialog();
	}
}
