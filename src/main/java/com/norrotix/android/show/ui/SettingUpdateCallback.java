/*
 * Passes a successful update-check response unchanged to SetSettingActivity.handleUpdateResponse;
 * the message string is not used.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class SettingUpdateCallback implements SuccessCallback {
	final SetSettingActivity activity;

	SettingUpdateCallback(SetSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String msg) {
		this.activity.handleUpdateResponse(response);
	}

}
