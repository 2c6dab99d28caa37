/*
 * After the phone number is saved, stores the submitted number in SetPhoneActivity's resultPhone
 * and has the activity return its result.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class PhoneSaveCallback implements SuccessCallback {
	final SetPhoneActivity activity;
	private final String value;

	PhoneSaveCallback(SetPhoneActivity activity, String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public final void onSuccess(JSONObject response, String msg) {
		// Set first so the new number is already in place when returnResult runs.
		this.activity.resultPhone = this.value;
		this.activity.returnResult();
	}

}
