/*
 * On a successful user-info response, it fills the current user from the "data" object, saves it,
 * refreshes HomeMeActivity's UI, sends message 101 to its handler and rebuilds the share text.
 * Filling comes first, so each later step works on the updated user.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class HomeMeRefreshCallback implements SuccessCallback {
   final HomeMeActivity activity;
   HomeMeRefreshCallback(HomeMeActivity activity) {
      this.activity = activity;
   }

   public final void onSuccess(JSONObject json, String text) {
      JsonParser.fillMyself(this.activity.currentUser, json.optJSONObject("data"));
      ((AppContext)this.activity.getApplication()).saveCurrentUser();
      this.activity.refreshUi();
      this.activity.handler.sendEmptyMessage(101);
      this.activity.initShareText();
   }
}
