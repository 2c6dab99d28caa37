/*
 * On success, marks the model screen's result OK, then branches on type. A type of 1 opens
 * SetConfirmActivity with can_skip true; any other value finishes the screen.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import org.json.JSONObject;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.SuccessCallback;

final class SetModelSuccessCallback implements SuccessCallback {
	final SetModelActivity activity;

	SetModelSuccessCallback(SetModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		SetModelActivity.markResultOk(this.activity);
		// type is read when the response arrives, so it must already hold 1 at that point, as
		// SetModelSelectListener sets it before submitting.
		if (this.activity.type == 1) {
			Intent intent = new Intent(this.activity.context,
					SetConfirmActivity.class);
			intent.putExtra("can_skip", true);
			this.activity.startIntentWithFlags(intent, 101);
			this.activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		} else {
			this.activity.finish();
		}
	}
}
