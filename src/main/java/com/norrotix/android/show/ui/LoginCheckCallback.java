/*
 * Success callback for the mobile check. When parseMobile returns null or empty text, it posts a
 * runnable that switches to REGISTER_NOT_SKIP; otherwise it posts one that switches to LOGIN.
 * Either way, the state change runs on the activity's handler.
 */
package com.norrotix.android.show.ui;

import android.text.TextUtils;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class LoginCheckCallback implements SuccessCallback {
   final LoginActivity activity;
   LoginCheckCallback(LoginActivity activity) {
      this.activity = activity;
   }

   public final void onSuccess(JSONObject json, String text) {
      if(TextUtils.isEmpty(JsonParser.parseMobile(json))) {
         this.activity.handler.post(new LoginShowRegisterRunnable(this));
      } else {
         this.activity.handler.post(new LoginShowLoginRunnable(this));
      }

   }
}
