/*
 * Shows the error text of a failed request as a toast on OtherInfoActivity, with no other change
 * to the screen.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class OtherInfoToastErrorCallback implements ErrorCallback {
	final OtherInfoActivity activity;

	OtherInfoToastErrorCallback(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String error) {
		ToastUtils.showToast(activity.context, error);
	}
}
