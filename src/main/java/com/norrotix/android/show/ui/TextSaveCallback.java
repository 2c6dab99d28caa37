package com.norrotix.android.show.ui;

import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

/**
 * On a successful save, has the current user reloaded and returns the text to the caller. The
 * response is not read.
 */
final class TextSaveCallback implements SuccessCallback {
	final SetTextActivity activity;

	TextSaveCallback(SetTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String msg) {
		((AppContext) this.activity.getApplication()).refreshUser();
		this.activity.returnResult();
	}

}
