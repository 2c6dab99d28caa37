/*
 * Success callback for AddHpmePagerPublicActivity that ignores the result and message. It sends
 * the myself refresh broadcast first and then shows the activity's actionDialog3, in that order.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class AddHpmeSuccessListener implements SuccessCallback {
    
    final AddHpmePagerPublicActivity activity;
    
    AddHpmeSuccessListener(final AddHpmePagerPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final JSONObject result, final String msg) {
        activity.sendBroadcast(new Intent("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH"));
        activity.actionDialog3.show();
    }
    
}
