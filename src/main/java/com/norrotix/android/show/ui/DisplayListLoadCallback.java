package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class DisplayListLoadCallback implements SuccessCallback {
    final DisplayListActivity activity;

    DisplayListLoadCallback(DisplayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response, String message) {
        // Auto-cycling stops and old slides are removed before onCarouselLoaded, so earlier slides aren't
        // kept.
        activity.slider.stopAutoCycle();
        activity.slider.removeAllSliders();
        activity.onCarouselLoaded(response);
    }
}
