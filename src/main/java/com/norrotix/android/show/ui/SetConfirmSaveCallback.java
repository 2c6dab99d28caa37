/*
 * On a successful save, writes the response into the user via updateUserFromJson with false, then
 * posts SetConfirmRefreshRunnable to the handler, which later calls bindUser.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.util.SuccessCallback;

final class SetConfirmSaveCallback implements SuccessCallback {
	final SetConfirmActivity activity;

	SetConfirmSaveCallback(SetConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		this.activity.updateUserFromJson(false, response);
		this.activity.handler.post(new SetConfirmRefreshRunnable(this));
	}
}
