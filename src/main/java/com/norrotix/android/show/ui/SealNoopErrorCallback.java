/*
 * Error callback for SetSealActivity that drops the message, so a failed request gets no feedback
 * from this callback.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;

final class SealNoopErrorCallback implements ErrorCallback {
	final SetSealActivity activity;

	SealNoopErrorCallback(SetSealActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String msg) {
		// errors are ignored here
	}

}
