/*
 * After a registration response, it hides the loading view, parses the user and stores it through
 * AppContext.updateUser. A verified user closes the login activity. An unverified one keeps it
 * open with state REGISTER_CAN_SKIP.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class LoginRegisterCallback implements SuccessCallback {
   final LoginActivity activity;
   LoginRegisterCallback(LoginActivity activity) {
      this.activity = activity;
   }

   public final void onSuccess(JSONObject json, String text) {
      this.activity.hideLoading();
      UserMyself myself = JsonParser.parseMyself(json);
      ((AppContext)this.activity.getApplication()).updateUser(myself);
      if(myself.isVerified()) {
         this.activity.finish();
      } else {
         this.activity.setState(LoginStep.REGISTER_CAN_SKIP);
      }

   }
}
