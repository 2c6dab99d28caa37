/*
 * Completes the WeChat path and returns to OtherLoginActivity with result code 1. It always sends
 * the openid from the token step, and adds the nickname and profile JSON when the user-info reply
 * parses.
 */
package com.norrotix.android.show.other;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class WeChatUserInfoHandler extends AsyncHttpResponseHandler {
  final AccessTokenHandler parent;
  private final String openId;

  WeChatUserInfoHandler(AccessTokenHandler parent, String openId) {
    this.parent = parent;
    this.openId = openId;
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
    handleUserInfo(response);
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
    // A failed request still reports code 1 with the openid, while name stays null and
    // login_suc_json is empty.
    handleUserInfo(null);
  }

  @Override
  public final void onFinish() {}

  private void handleUserInfo(byte[] response) {
    String name = null;
    JSONObject json = null;
    if (response != null) {
      try {
        json = new JSONObject(new String(response));
        // optString yields an empty string, not null, when nickname is absent.
        name = json.optString("nickname");
      } catch (Exception e) {}
    }
    parent.activity.resultIntent.putExtra("login_suc_id", openId);
    parent.activity.resultIntent.putExtra("login_suc_name", name);
    parent.activity.resultIntent.putExtra("login_suc_json", json == null ? "" : json.toString());
    parent.activity.finishWithResult(1, parent.activity.resultIntent);
  }
}
