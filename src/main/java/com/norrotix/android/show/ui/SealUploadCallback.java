/*
 * Handles a successful seal upload: it copies the url and size from the response's data object
 * into the current user, saves that user, and closes SetSealActivity.
 */
package com.norrotix.android.show.ui;

import android.text.TextUtils;

import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

/**
 * Stores the uploaded seal in the current user and closes the screen.
 */
final class SealUploadCallback implements SuccessCallback {
	final SetSealActivity activity;

	SealUploadCallback(SetSealActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String msg) {
		JSONObject data = response.optJSONObject("data");
		UserMyself myself = ((AppContext)this.activity.getApplication()).getCurrentUser();
		String url = data.optString("url");
		// A missing width or height defaults to 0.
		int width = data.optInt("width", 0);
		int height = data.optInt("height", 0);
		// An empty url leaves the stored seal and the saved user unchanged, but the screen still
		// closes below.
		if (!TextUtils.isEmpty(url)) {
			myself.getInfo().seal.url = url;
			myself.getInfo().seal.width = width;
			myself.getInfo().seal.height = height;
			((AppContext)this.activity.getApplication()).saveCurrentUser();
		}
		this.activity.finish();
	}

}
