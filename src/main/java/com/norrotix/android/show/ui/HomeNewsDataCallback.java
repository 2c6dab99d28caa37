/*
 * Success callback for HomeNewsActivity. It stops the slider's auto cycle and removes all slides
 * before passing the JSON to onJsonReceived to rebuild them.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class HomeNewsDataCallback implements SuccessCallback {
   final HomeNewsActivity activity;
   HomeNewsDataCallback(HomeNewsActivity activity) {
      this.activity = activity;
   }

   public final void onSuccess(JSONObject json, String text) {
      this.activity.sliderLayout.stopAutoCycle();
      this.activity.sliderLayout.removeAllSliders();
      this.activity.onJsonReceived(json);
   }
}
