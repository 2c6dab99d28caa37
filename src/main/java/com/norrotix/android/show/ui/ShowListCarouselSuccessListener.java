/*
 * Success callback for the carousel request: JsonParser turns the response into slides, which are
 * posted to ShowListActivity as message 101 for its handler to show.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

/**
 * Hands the carousel's slides to the show list as message 101.
 */
final class ShowListCarouselSuccessListener implements SuccessCallback {
	final ShowListActivity activity;

	ShowListCarouselSuccessListener(ShowListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		activity.sendMessage(101, JsonParser.parseCarouselList(response));
	}
}
