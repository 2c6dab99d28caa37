/*
 * QQ UI callback for a finished share: on completion it starts ShareService with a ShareType built
 * for the show currently open in ShowInfoActivity, under the extra "data".
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.other.qq.DefaultUiListener;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.service.ShareType;

/**
 * Once QZone took the show, ShareService reports it (the show's id, what 0, where 2).
 */
final class ShowInfoShareCompleteListener extends DefaultUiListener {
	final ShowInfoActivity activity;

	ShowInfoShareCompleteListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(Object response) {
		Intent intent = new Intent(activity.context, ShareService.class);
		// activity.show is read when the share completes, not when it started, so the id is that
		// of the show open at that moment.
		intent.putExtra("data", new ShareType(activity.show.id, 0, 2));
		activity.startService(intent);
	}
}
