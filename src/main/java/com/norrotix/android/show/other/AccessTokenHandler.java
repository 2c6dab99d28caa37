/*
 * Handles the reply to the WeChat code-for-token request that OtherLoginActivity starts. On
 * success it reads openid and access_token from the JSON body and sends a user-info request, which
 * WeChatUserInfoHandler handles. Any failure ends the activity with result -1 and an auth-failure
 * message.
 */
package com.norrotix.android.show.other;

import android.app.Activity;
import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.util.UploadParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class AccessTokenHandler extends AsyncHttpResponseHandler {
  final OtherLoginActivity activity;

  AccessTokenHandler(OtherLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
    try {
      // getString throws JSONException when openid or access_token is absent, so that case falls
      // into the first catch.
      JSONObject json = new JSONObject(new String(response));
      String openId = json.getString("openid");
      RequestParams getTokenParams = new UploadParams((Activity) activity.context);
      getTokenParams.put("access_token", json.getString("access_token"));
      getTokenParams.put("openid", openId);
      activity.httpClient.get(ApiUrls.WEIXIN_HOST + "/sns/userinfo", getTokenParams, new WeChatUserInfoHandler(this, openId));

    } catch (JSONException e) {
      // A fresh Intent is used here, so unlike onFailure the result carries only msg and not
      // login_type.
      Intent resultIntent = new Intent();
      resultIntent.putExtra("msg", activity.getString(R.string.weixin_auth_fail));
      activity.finishWithResult(-1, resultIntent);
    } catch (Exception e) {
      Intent resultIntent = new Intent();
      resultIntent.putExtra("msg", activity.getString(R.string.weixin_auth_fail));
      activity.finishWithResult(-1, resultIntent);
    }
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
    // Reuses the activity's resultIntent, which already holds login_type.
    activity.resultIntent.putExtra("msg", activity.getString(R.string.weixin_auth_fail));
    activity.finishWithResult(-1, activity.resultIntent);
  }

  @Override
  public final void onFinish() {}
}
