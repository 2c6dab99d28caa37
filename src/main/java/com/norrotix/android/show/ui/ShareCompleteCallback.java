/*
 * When the share listener reports completion, starts ShareService with a ShareType for the
 * action's ID. The action screen is reached through the ActionUploadClickListener this callback
 * was built with.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.other.qq.DefaultUiListener;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.service.ShareType;

final class ShareCompleteCallback extends DefaultUiListener {
	/**
	 * This field holds the click listener rather than the screen itself, so the screen is reached
	 * as activity.activity.
	 */
	final ActionUploadClickListener activity;

	ShareCompleteCallback(ActionUploadClickListener listener) {
		super();
		this.activity = listener;
	}

	@Override
	public final void onComplete(Object response) {
		Intent intent = new Intent(this.activity.activity.context,
				ShareService.class);
		// Sends actionId with the fixed values 5 and 2; ActionShareListener also uses 5 as
		// share_type.
		intent.putExtra("data", new ShareType(
				this.activity.activity.actionId, 5, 2));
		this.activity.activity.startService(intent);
	}
}
