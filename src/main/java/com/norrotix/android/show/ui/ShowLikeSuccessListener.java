package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

/**
 * Once the server took the like, the show's box and count follow it and the page shows them
 * again (message 101).
 */
final class ShowLikeSuccessListener implements SuccessCallback {
	final ShowInfoActivity activity;
	private final boolean isLike;

	ShowLikeSuccessListener(ShowInfoActivity activity, boolean isLike) {
		this.activity = activity;
		this.isLike = isLike;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		ToastUtils.showToast(activity.context, message);
		activity.show.liked = isLike;
		activity.show.goodCount += isLike ? 1 : -1;
		activity.sendMessage(101, activity.show);
	}
}
