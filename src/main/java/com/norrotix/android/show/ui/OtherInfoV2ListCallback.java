/*
 * Handles a successful comment post. The input box is cleared, the returned comment is parsed and
 * handed to postComment as a one-item list, and the comment count rises by one.
 */
package com.norrotix.android.show.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.util.SuccessCallback;

final class OtherInfoV2ListCallback implements SuccessCallback {
	final OtherInfoActivityV2 activity;

	OtherInfoV2ListCallback(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(final JSONObject response, final String message) {
		// The box is cleared before the null check, so it empties even with no response.
		activity.commentInput.setText("");
		final List list = new ArrayList();
		if (response != null) {
			final JSONObject data = response.optJSONObject("data");
			list.add(JsonParser.parseComment(data));
			// For example, a count of 7 becomes 8 before postComment runs.
			activity.commentCount++;
			activity.postComment(list);
		}
	}
}
