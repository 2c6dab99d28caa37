/*
 * On success, it hides the loading view, parses the user and overwrites its info phone with the
 * activity's mobile. It then stores the user and finishes the activity.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class LoginSuccessFinishCallback implements SuccessCallback {
   final LoginActivity activity;
   LoginSuccessFinishCallback(LoginActivity activity) {
      this.activity = activity;
   }

   public final void onSuccess(JSONObject json, String text) {
      this.activity.hideLoading();
      UserMyself myself = JsonParser.parseMyself(json);
      // This is set before updateUser, so the stored user carries the mobile the activity holds.
      myself.getInfo().phone = this.activity.mobile;
      ((AppContext)this.activity.getApplication()).updateUser(myself);
      this.activity.finish();
   }
}
