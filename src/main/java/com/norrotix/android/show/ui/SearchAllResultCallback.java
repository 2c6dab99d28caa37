/*
 * Turns a successful combined search reply into a handler message for SearchAllActivity.
 * JsonParser parses the reply as an ALL filter list, and the list travels as the message object
 * with what set to 101.
 */
package com.norrotix.android.show.ui;

import android.os.Message;

import java.util.List;

import org.json.JSONObject;

import com.norrotix.android.show.adapter.FilterType;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.util.SuccessCallback;

final class SearchAllResultCallback implements SuccessCallback {
    final SearchAllActivity activity;

    SearchAllResultCallback(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data, String message) {
        List<?> results = JsonParser.parseFilterList(data, FilterType.ALL);
        // When the parser returns null, no message is sent, so the previous results stay on
        // screen.
        if (results != null) {
            Message msg = new Message();
            msg.what = 101;
            msg.obj = results;
            // The message goes through the activity's handler, so any list update happens on that
            // handler's thread and not inside this callback.
            activity.handler.sendMessage(msg);
        }
    }
}
