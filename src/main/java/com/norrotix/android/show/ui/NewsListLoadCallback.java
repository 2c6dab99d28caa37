package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class NewsListLoadCallback implements SuccessCallback
{
    final NewsListActivity activity;

    NewsListLoadCallback(NewsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response, String message)
    {
        // Auto-cycling stops and the old sliders are removed before onCarouselLoaded reads the new
        // response, so earlier slides are cleared first.
        this.activity.sliderLayout.stopAutoCycle();
        this.activity.sliderLayout.removeAllSliders();
        this.activity.onCarouselLoaded(response);
    }
}
