/*
 * Shares the product page via WeChatHelper.shareWebpage with the title, subtitle, share URL and
 * thumbnail, passing the product id.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.ToastUtils;

final class ProductInfoShareClick implements View.OnClickListener {
	final ProductInfoActivity activity;

	ProductInfoShareClick(final ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// prepareShareImage fills shareBitmap; a null result shows the share_image_failed toast
		// and keeps the menu open.
		activity.prepareShareImage();
		if (activity.shareBitmap == null) {
			ToastUtils.showToast(activity.context, R.string.share_image_failed);
		} else {
			// Unlike ActionShareClick, this call passes true for the flag argument and 4 for the
			// type number.
			WeChatHelper.getInstance().shareWebpage(activity.context, activity.shareUrl, activity.titleText, activity.subtitleText, activity.shareBitmap, true, 4, activity.product.id);
			activity.dismissShareMenu();
		}
	}
}
