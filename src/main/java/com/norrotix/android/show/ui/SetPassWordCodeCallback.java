/*
 * When a code request succeeds, restarts the 60-second countdown that locks the get-code button
 * and records the current time as an UPDATE action with ActionThrottle.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.util.ActionThrottle;
import com.norrotix.android.show.util.ActionType;
import com.norrotix.android.show.util.SuccessCallback;

final class SetPassWordCodeCallback implements SuccessCallback {
	final SetPassWordActivity activity;

	SetPassWordCodeCallback(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		// Any earlier timer is cancelled first, so two countdowns never write to the same button
		// at once.
		if (this.activity.countdownTimer != null)
			this.activity.countdownTimer.cancel();
		this.activity.countdownTimer = new SetPassWordCountDownTimer(
				this.activity, 60000L);
		this.activity.countdownTimer.start();
		ActionThrottle.recordAction(this.activity.context, ActionType.UPDATE,
				System.currentTimeMillis());
	}
}
