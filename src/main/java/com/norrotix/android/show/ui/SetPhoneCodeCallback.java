/*
 * When a phone code request succeeds, starts a fresh 60-second CodeCountdownTimer and records the
 * current time as an UPDATE action with ActionThrottle.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.util.ActionThrottle;
import com.norrotix.android.show.util.ActionType;
import com.norrotix.android.show.util.SuccessCallback;

final class SetPhoneCodeCallback implements SuccessCallback {
	final SetPhoneActivity activity;

	SetPhoneCodeCallback(SetPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		// The running timer is cancelled before it is replaced, or the old one would keep ticking
		// against the same screen.
		if (this.activity.countdownTimer != null) {
			this.activity.countdownTimer.cancel();
		}

		this.activity.countdownTimer = new CodeCountdownTimer(
				this.activity, 60000L);
		this.activity.countdownTimer.start();
		ActionThrottle.recordAction(this.activity.context,
				ActionType.UPDATE, System.currentTimeMillis());
	}
}
