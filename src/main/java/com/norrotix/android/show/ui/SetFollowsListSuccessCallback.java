/*
 * After a successful request, sends empty message 103 to the follows list screen's handler and
 * broadcasts ACTION_MYSELF_TO_REFULSH so other screens can reload. The response itself is not
 * read.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import org.json.JSONObject;

import com.norrotix.android.show.util.SuccessCallback;

final class SetFollowsListSuccessCallback implements SuccessCallback {
	final SetFollowsListActivity activity;

	SetFollowsListSuccessCallback(SetFollowsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		this.activity.handler.sendEmptyMessage(103);
		this.activity.sendBroadcast(new Intent(
				"com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH"));
	}
}
