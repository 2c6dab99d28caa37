package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class OrderBuyServiceCallback implements SuccessCallback
{
    final OrderBuyActivity activity;

    OrderBuyServiceCallback(OrderBuyActivity paramActivity)
    {
        this.activity = paramActivity;
    }

    @Override
    public final void onSuccess(JSONObject paramJSONObject, String paramString)
    {
        paramJSONObject = paramJSONObject.optJSONObject("data");
        // specText only changes when "data" exists and "kfwx" is present and not null; otherwise
        // the previous text stays.
        if ((paramJSONObject != null) && (!paramJSONObject.isNull("kfwx")))
        {
            String serviceAccount = paramJSONObject.optString("kfwx");
            this.activity.specText.setText(serviceAccount);
        }
    }
}
