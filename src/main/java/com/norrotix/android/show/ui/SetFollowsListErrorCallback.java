/*
 * Shows each error message from a follows list request as a toast on the screen's context, passing
 * the text through unchanged.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class SetFollowsListErrorCallback implements ErrorCallback {
	final SetFollowsListActivity activity;

	SetFollowsListErrorCallback(SetFollowsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(this.activity.context, message);
	}
}
