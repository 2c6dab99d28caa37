/*
 * Handles a successful data response for ActionActivity: it stops the slider's auto cycle and
 * removes every slide, then passes the JSON to onDataLoaded to rebuild.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class ActionDataCallback implements SuccessCallback {
   final ActionActivity activity;

   ActionDataCallback(ActionActivity activity) {
      this.activity = activity;
   }

   public final void onSuccess(JSONObject json, String text) {
      this.activity.slider.stopAutoCycle();
      this.activity.slider.removeAllSliders();
      this.activity.onDataLoaded(json);
   }
}
