package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class LoginSetAccountCallback implements SuccessCallback {
   final LoginActivity activity;
   private final String token;
   LoginSetAccountCallback(LoginActivity activity, String token) {
      this.activity = activity;
      this.token = token;
   }

   public final void onSuccess(JSONObject json, String text) {
      this.activity.hideLoading();
      UserMyself myself = JsonParser.parseMyself(json);
      // The QQ / WeChat login's token, captured at construction, stays the user's token before
      // updateUser stores the user. Then openSetModel runs.
      myself.setToken(this.token);
      ((AppContext)this.activity.getApplication()).updateUser(myself);
      this.activity.openSetModel();
   }
}
