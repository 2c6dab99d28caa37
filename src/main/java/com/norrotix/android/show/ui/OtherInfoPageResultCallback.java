/*
 * Passes a page request's result, with the page position given at construction, to
 * handleOtherInfoActivity's handlePageResult; the position tells which list the page belongs to.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class OtherInfoPageResultCallback implements SuccessCallback {
	final OtherInfoActivity activity;
	private final int position;

	OtherInfoPageResultCallback(OtherInfoActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onSuccess(JSONObject result, String tag) {
		OtherInfoActivity.handlePageResult(activity, position, result);
	}
}
