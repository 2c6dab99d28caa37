/*
 * Forwards a successful page reply to parsePage together with the page type fixed at construction,
 * so one instance serves one kind of page.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.util.SuccessCallback;

final class OtherInfoV2LoadCallback implements SuccessCallback {
	final OtherInfoActivityV2 activity;
	private final int pageType;

	OtherInfoV2LoadCallback(final OtherInfoActivityV2 activity, final int pageType) {
		this.activity = activity;
		this.pageType = pageType;
	}

	@Override
	public final void onSuccess(final JSONObject response, final String message) {
		activity.parsePage(pageType, response);
	}
}
