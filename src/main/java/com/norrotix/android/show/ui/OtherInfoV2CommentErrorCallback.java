/*
 * Shows the message it receives as a toast on the OtherInfoActivityV2 context; it changes no other
 * state.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class OtherInfoV2CommentErrorCallback implements ErrorCallback {
	final OtherInfoActivityV2 activity;

	OtherInfoV2CommentErrorCallback(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(final String msg) {
		ToastUtils.showToast(activity.context, msg);
	}
}
