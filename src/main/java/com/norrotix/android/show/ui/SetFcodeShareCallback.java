/*
 * When the share listener's onComplete fires, starts ShareService with a ShareType built from the
 * current user's ID and the fixed values 6 and 2. Only completion is overridden, so other outcomes
 * keep DefaultUiListener's handling.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.other.qq.DefaultUiListener;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.service.ShareType;

final class SetFcodeShareCallback extends DefaultUiListener {
	final SetFcodeActivity activity;

	SetFcodeShareCallback(SetFcodeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onComplete(Object response) {
		Intent intent = new Intent(this.activity.context,
				ShareService.class);
		intent.putExtra("data", new ShareType(
				this.activity.currentUser.getUserId(), 6, 2));
		this.activity.startService(intent);
	}
}
