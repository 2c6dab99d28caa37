/*
 * Success callback that passes the whole response JSON to the action activity's parseShareInfo;
 * the message argument is not read.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class ActionLoadCallback implements SuccessCallback
{
    final ActionActivity activity;

    ActionLoadCallback(ActionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response, String message)
    {
        this.activity.parseShareInfo(response);
    }
}
