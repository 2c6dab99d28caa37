/*
 * Success callback for AddProductPublishActivity. It broadcasts the myself refresh action, copies
 * id and puid from the result's data object into shareSource and productCode, then builds the
 * share content and shows actionDialog4.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class SaveSuccessListener implements SuccessCallback {
    
    final AddProductPublishActivity activity;
    
    SaveSuccessListener(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final JSONObject result, final String msg) {
        activity.sendBroadcast(new Intent("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH"));
        JSONObject dataObject = result.optJSONObject("data");
        // With no data object, shareSource and productCode keep their earlier values; an absent id
        // gives 0, and initShareContent runs either way.
        if (dataObject != null) {
            activity.shareSource = dataObject.optInt("id", 0);
            activity.productCode = dataObject.optString("puid");
        }
        activity.initShareContent();
        activity.actionDialog4.show();
    }
    
}
