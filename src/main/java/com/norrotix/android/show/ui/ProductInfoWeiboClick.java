/*
 * Shares the product through WBShareActivity. After building the thumbnail, it starts that
 * activity with the share extras and a WebpageObject, then closes the share menu.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;
import com.norrotix.android.show.R;
import com.norrotix.android.show.other.weibo.WBShareActivity;
import com.norrotix.android.show.util.ToastUtils;

final class ProductInfoWeiboClick implements View.OnClickListener {
	final ProductInfoActivity activity;

	ProductInfoWeiboClick(final ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.prepareShareImage();
		// A null bitmap stops here with a toast, before any intent is built.
		if (activity.shareBitmap == null) {
			ToastUtils.showToast(activity.context, R.string.share_image_failed);
		} else {
			final Intent i = new Intent(activity.context, WBShareActivity.class);
			i.putExtra("share_type", 4);
			i.putExtra("share_id", activity.product.id);
			i.putExtra("share_what", 102);
			final WebpageObject shareObject = new WebpageObject();
			// Each click generates a fresh GUID, so every WebpageObject gets its own identify
			// value.
			shareObject.identify = Utility.generateGUID();
			shareObject.title = activity.titleText;
			shareObject.description = activity.subtitleText;
			shareObject.setThumbImage(activity.shareBitmap);
			shareObject.actionUrl = activity.shareUrl;
			i.putExtra("data", shareObject);
			activity.startActivity(i);
			// fade_in serves as both the entering and the exiting animation.
			activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
			activity.dismissShareMenu();
		}
	}
}
