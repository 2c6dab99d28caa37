/*
 * On click, writes the share image to a file and shares it to Qzone through a new QqShareHelper.
 * ProductInfoShareCallback handles completion, and the share menu closes only when the file
 * exists.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.qq.QqShareHelper;
import com.norrotix.android.show.util.ToastUtils;

final class ProductInfoSaveClick implements View.OnClickListener {
	final ProductInfoActivity activity;

	ProductInfoSaveClick(final ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// saveShareImage must run before the check. A null shareFile means no file, so a toast
		// appears and the menu stays open.
		activity.saveShareImage();
		if (activity.shareFile == null) {
			ToastUtils.showToast(activity.context, R.string.share_file_failed);
		} else {
			final ArrayList<String> imageUrls = new ArrayList<String>();
			imageUrls.add(activity.shareFile.getAbsolutePath());
			// A new helper is created and initialised with the context on every click, before
			// shareToQzone is called.
			final QqShareHelper qqShareHelper = new QqShareHelper();
			qqShareHelper.init(activity.context);
			qqShareHelper.shareToQzone((Activity) activity.context, activity.titleText, activity.subtitleText, activity.shareUrl, imageUrls, activity.defaultText,
					new ProductInfoShareCallback(this));
			activity.dismissShareMenu();
		}
	}
}
