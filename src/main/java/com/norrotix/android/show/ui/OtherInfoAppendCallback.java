/*
 * After a comment is posted, clears the input, parses the returned comment, adds one to the
 * comment count and puts the comment in front of the list.
 */
package com.norrotix.android.show.ui;

import java.util.ArrayList;
import java.util.List;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class OtherInfoAppendCallback implements SuccessCallback {
	final OtherInfoActivity activity;

	OtherInfoAppendCallback(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject result, String tag) {
		activity.commentInput.setText("");
		List comments = new ArrayList<>();
		// With a null result the input is still cleared, but nothing is added and the count stays
		// the same.
		if (result != null) {
			comments.add(JsonParser.parseComment(result.optJSONObject("data")));
			activity.commentCount++;
			OtherInfoActivity.prependComments(activity, comments);
		}
	}
}
