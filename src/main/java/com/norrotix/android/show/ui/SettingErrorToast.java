/*
 * Error callback for SetSettingActivity that toasts the message through the activity's context,
 * with no check for an empty message.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class SettingErrorToast implements ErrorCallback {
	final SetSettingActivity activity;

	SettingErrorToast(SetSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(this.activity.context, message);
	}

}
