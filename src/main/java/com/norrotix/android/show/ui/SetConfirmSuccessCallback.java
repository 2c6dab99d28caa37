/*
 * Handles a successful submit: marks the confirm screen's result OK, updates the user from the
 * response with the flag true, broadcasts ACTION_MYSELF_TO_REFULSH so listeners can refresh, then
 * finishes the screen.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import org.json.JSONObject;

import com.norrotix.android.show.util.SuccessCallback;

final class SetConfirmSuccessCallback implements SuccessCallback {
	final SetConfirmActivity activity;

	SetConfirmSuccessCallback(SetConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		SetConfirmActivity.markResultOk(this.activity);
		this.activity.updateUserFromJson(true, response);
		this.activity.sendBroadcast(new Intent(
				"com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH"));
		this.activity.finish();
	}
}
