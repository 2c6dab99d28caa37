/*
 * Handles a click on the action screen's share control. It asks the activity to load the share
 * image and shows a failure toast if none comes back. Otherwise it packs the activity's title,
 * description, image and URL into a Weibo WebpageObject and opens WBShareActivity with it.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;
import com.norrotix.android.show.R;
import com.norrotix.android.show.other.weibo.WBShareActivity;
import com.norrotix.android.show.util.ToastUtils;

final class ActionShareListener implements View.OnClickListener {
	final ActionActivity activity;

	ActionShareListener(ActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// shareBitmap is read right after this call, so loading must come first; a null bitmap
		// after loading is the only failure this method checks.
		this.activity.loadShareBitmap();
		if (this.activity.shareBitmap == null)
			ToastUtils.showToast(this.activity.context, R.string.share_image_failed);
		else {
			Intent intent = new Intent(this.activity.context,
					WBShareActivity.class);
			// share_type 5 with actionId as share_id matches what ShareCompleteCallback sends to
			// ShareService.
			intent.putExtra("share_type", 5);
			intent.putExtra("share_id", this.activity.actionId);
			intent.putExtra("share_what", 102);
			WebpageObject webpageObject = new WebpageObject();
			// A new GUID is generated on every click, so each share carries its own identifier.
			webpageObject.identify = Utility.generateGUID();
			webpageObject.title = this.activity.shareTitle;
			webpageObject.description = this.activity.shareDesc;
			webpageObject.setThumbImage(this.activity.shareBitmap);
			webpageObject.actionUrl = this.activity.shareUrl;
			intent.putExtra("data", webpageObject);
			this.activity.startActivity(intent);
			// The same animation is passed for enter and exit.
			this.activity.overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_remain);
			// dismissShareDialog runs only on the path where the share screen was started.
			this.activity.dismissShareDialog();
		}
	}
}
