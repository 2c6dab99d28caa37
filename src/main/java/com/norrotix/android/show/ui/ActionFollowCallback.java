/*
 * On a successful follow request, flips the user's followed flag, moves the count to match,
 * refreshes that user's item in ActionActivity and shows the server's message as a toast.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class ActionFollowCallback implements SuccessCallback {
	final ActionActivity activity;
	private final UserInfo user;

	ActionFollowCallback(ActionActivity activity,
			UserInfo user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public final void onSuccess(JSONObject response, String msg) {
		// The toggle relies on the flag still holding the state from before the request; e.g.
		// false with a count of 10 becomes true with 11.
		this.user.favorited = !this.user.favorited;
		if (this.user.favorited) {
			++this.user.favoriteCount;
		} else {
			--this.user.favoriteCount;
		}
		this.activity.updateItem(this.user);
		ToastUtils.showToast(this.activity.context, msg);
	}

}
