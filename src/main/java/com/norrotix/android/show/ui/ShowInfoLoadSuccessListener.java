package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.ConstructorListParser;
import com.norrotix.android.show.bean.ViewShow;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

/**
 * Hands the show from the reply's "data" to the page as message 101, which shows it again.
 */
final class ShowInfoLoadSuccessListener implements SuccessCallback {
	final ShowInfoActivity activity;

	ShowInfoLoadSuccessListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		ViewShow show = ConstructorListParser.parseShow(response.optJSONObject("data"));
		if (show != null) {
			activity.sendMessage(101, show);
		}
	}
}
