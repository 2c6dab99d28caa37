/*
 * Success handler that passes the response to HomeEventsActivity.parseShareInfo; the message
 * argument is ignored and no toast is shown.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class HomeEventsRefreshCallback implements SuccessCallback {
    final HomeEventsActivity activity;

    HomeEventsRefreshCallback(HomeEventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response, String message) {
        activity.parseShareInfo(response);
    }
}
