package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class LoginSetAccountCallback implements SuccessCallback {
   final LoginActivity activity;
   private final String phone;
   LoginSetAccountCallback(LoginActivity activity, String phone) {
      this.activity = activity;
      this.phone = phone;
   }

   public final void onSuccess(JSONObject json, String text) {
      this.activity.hideLoading();
      UserMyself myself = JsonParser.parseMyself(json);
      // The phone captured at construction is set as the token before updateUser stores the user.
      // Then openSetModel runs.
      myself.setToken(this.phone);
      ((AppContext)this.activity.getApplication()).updateUser(myself);
      this.activity.openSetModel();
   }
}
