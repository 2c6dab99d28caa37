/*
 * After a code request succeeds, it cancels any running countdown and starts a new 60000 ms (60 s)
 * LoginCountdownTimer. It then records the current time as the login code time in UserPrefs.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.UserPrefs;

import org.json.JSONObject;

final class LoginCountdownCallback implements SuccessCallback {
   final LoginActivity activity;
   LoginCountdownCallback(LoginActivity activity) {
      this.activity = activity;
   }

   public final void onSuccess(JSONObject json, String text) {
      // Cancelling first keeps an earlier timer from running alongside the new one.
      if(this.activity.countdownTimer != null) {
         this.activity.countdownTimer.cancel();
      }

      this.activity.countdownTimer = new LoginCountdownTimer(this.activity, 60000L);
      this.activity.countdownTimer.start();
      UserPrefs.getInstance(this.activity.context).setLoginCodeTime(System.currentTimeMillis());
   }
}
