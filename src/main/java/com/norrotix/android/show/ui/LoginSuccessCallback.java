/*
 * On login success, it hides the loading view, parses the user from the response, stores it
 * through AppContext.updateUser and then calls openSetModel. Unlike LoginSetAccountCallback, it
 * sets no token of its own on the parsed user.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class LoginSuccessCallback implements SuccessCallback {
   final LoginActivity activity;
   LoginSuccessCallback(LoginActivity activity) {
      this.activity = activity;
   }

   public final void onSuccess(JSONObject json, String text) {
      this.activity.hideLoading();
      UserMyself myself = JsonParser.parseMyself(json);
      ((AppContext)this.activity.getApplication()).updateUser(myself);
      this.activity.openSetModel();
   }
}
