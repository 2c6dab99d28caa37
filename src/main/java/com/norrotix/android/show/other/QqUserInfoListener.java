/*
 * Completes the QQ path by returning the openid, nickname and raw profile JSON to
 * OtherLoginActivity with result code 1.
 */
package com.norrotix.android.show.other;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

final class QqUserInfoListener implements IUiListener {
  final OtherLoginActivity activity;

  QqUserInfoListener(OtherLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete(Object response) {
    finishLogin(response);
  }

  @Override
  public final void onCancel() {
    // Cancel and error still finish with code 1: the openid from the token is returned, with a
    // null name and an empty JSON string.
    finishLogin(null);
  }

  @Override
  public final void onError(UiError error) {
    finishLogin(null);
  }

  private void finishLogin(Object response) {
    QQToken token = activity.tencent.getQQToken();
    String id = token.getOpenId();
    String name = null;
    JSONObject json = null;
    if (response != null) {
      try {
        // A response that is not a JSONObject throws here before the assignment, so json and name
        // both stay null.
        json = (JSONObject) response;
        name = json.optString("nickname");
      } catch (Exception e) {}
    }
    activity.resultIntent.putExtra("login_suc_id", id);
    activity.resultIntent.putExtra("login_suc_name", name);
    activity.resultIntent.putExtra("login_suc_json", json == null ? "" : json.toString());
    activity.finishWithResult(1, activity.resultIntent);
  }
}
