/*
 * Success handler for the carousel request in HomeEventsActivity. It empties the slider and then
 * hands the JSON response to the activity, so each response starts from an empty sliderLayout.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class HomeEventsLoadCallback implements SuccessCallback {
    final HomeEventsActivity activity;

    HomeEventsLoadCallback(HomeEventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response, String message) {
        // Old slides are stopped and removed before handleCarouselResponse handles the response.
        activity.sliderLayout.stopAutoCycle();
        activity.sliderLayout.removeAllSliders();
        activity.handleCarouselResponse(response);
    }
}
