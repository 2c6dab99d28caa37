package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

/**
 * Once the server took the follow, the show's box and count follow it and the page shows them
 * again (message 101).
 */
final class ShowFollowSuccessListener implements SuccessCallback {
	final ShowInfoActivity activity;
	private final boolean isFollow;

	ShowFollowSuccessListener(ShowInfoActivity activity, boolean isFollow) {
		this.activity = activity;
		this.isFollow = isFollow;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		ToastUtils.showToast(activity.context, message);
		activity.show.looked = isFollow;
		activity.show.lookCount += isFollow ? 1 : -1;
		activity.sendMessage(101, activity.show);
	}
}
