package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

/**
 * Success callback for the service account request. It reads the "data" object from the response.
 */
final class OrderBuyServiceCallback implements SuccessCallback
{
    final OrderBuyActivity activity;

    OrderBuyServiceCallback(OrderBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject json, String message)
    {
        json = json.optJSONObject("data");
        // A missing data object or a null "kfwx" value leaves specText unchanged.
        if ((json != null) && (!json.isNull("kfwx")))
        {
            String serviceAccount = json.optString("kfwx");
            this.activity.specText.setText(serviceAccount);
        }
    }
}
