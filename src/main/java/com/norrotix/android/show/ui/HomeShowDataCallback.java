package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class HomeShowDataCallback implements SuccessCallback {
   final HomeShowActivity activity;
   HomeShowDataCallback(HomeShowActivity activity) {
      this.activity = activity;
   }

   /**
    * The slider is stopped and emptied before the new slides go to message 101.
    */
   public final void onSuccess(JSONObject json, String text) {
      this.activity.slider.stopAutoCycle();
      this.activity.slider.removeAllSliders();
      this.activity.sendMessage(101, JsonParser.parseCarouselList(json));
   }
}
