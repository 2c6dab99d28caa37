/*
 * Runs a third-party login in a transparent activity and reports the outcome to its caller through
 * setResult. The login_type extra picks the path: 0 signs in with QQ through the Tencent SDK, -1
 * starts WeChat authorization, and 1 exchanges a WeChat authorization code over HTTP. Listener and
 * handler classes in the same package read and fill the shared resultIntent, tencent and
 * httpClient fields. Each path ends by calling finishWithResult, and a completed login returns
 * code 1 with login_suc_id, login_suc_name and login_suc_json extras.
 */
package com.norrotix.android.show.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.ui.base.TransparentActivity;
import com.norrotix.android.show.util.UploadParams;

public class OtherLoginActivity extends TransparentActivity {
  Context context;
  Tencent tencent;
  /**
   * Shared result holder, created in onCreate with login_type, so every callback that reuses it
   * returns that value too.
   */
  Intent resultIntent;
  private int loginType;

  private ImageView loadingView;
  private AnimationDrawable loadingAnimation;
  public AsyncHttpClient httpClient;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_other_login);

    context = this;
    ((AppContext) getApplication()).addActivity((Activity) context);
    httpClient = new AsyncHttpClient();
    // Timeout in milliseconds for both WeChat HTTP calls.
    httpClient.setTimeout(5000);

    loadingView = (ImageView) findViewById(R.id.loading);
    loadingAnimation = (AnimationDrawable) loadingView.getBackground();

    // A missing extra defaults to -1, so a caller that omits login_type takes the WeChat
    // authorization path, not the default branch.
    loginType = getIntent().getIntExtra("login_type", -1);
    resultIntent = new Intent();
    resultIntent.putExtra("login_type", loginType);

    loadingAnimation.start();
    switch (loginType) {
    case 0:
      tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
      // A session that is still valid skips the login screen and goes straight to fetching the
      // user profile.
      if (!tencent.isSessionValid()) {
        tencent.login((Activity) context, "get_simple_userinfo", new QqLoginListener(this));
      } else {
        fetchQqUserInfo();
      }
      break;

    case -1:
      WeChatHelper.getInstance();
      if (WeChatHelper.isWeChatInstalled(context)) {
        WeChatHelper.getInstance();
        WeChatHelper.sendAuthRequest(context);
        resultIntent.putExtra("msg", getString(R.string.no_weixin));
        // Sending the auth request does not wait for a reply: the activity closes at once with
        // code 2.
        finishWithResult(2, resultIntent);
      } else {
        resultIntent.putExtra("msg", getString(R.string.no_weixin));
        finishWithResult(-1, resultIntent);
      }
      break;

    case 1:
      String code = getIntent().getStringExtra("code");
      RequestParams params = new UploadParams((Activity) context);
      params.put("appid", WeChatHelper.appId);
      params.put("secret", WeChatHelper.appSecret);
      params.put("code", code);
      params.put("grant_type", "authorization_code");
      httpClient.get(ApiUrls.WEIXIN_HOST + "/sns/oauth2/access_token", params, new AccessTokenHandler(this));
      break;

    default:
      Intent resultIntent = new Intent();
      resultIntent.putExtra("msg", getString(R.string.param_err));
      finishWithResult(-1, resultIntent);
      break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the QQ path creates tencent; forwarding the result lets the SDK deliver the login
    // outcome to QqLoginListener.
    if (tencent != null)
      tencent.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy() {
    ((AppContext) getApplication()).removeActivity((Activity) context);
    super.onDestroy();
  }

  /**
   * Back is ignored, so the user cannot close the screen while a login is in progress.
   */
  @Override
  public void onBackPressed() {}

  final void fetchQqUserInfo() {
    UserInfo userInfo = new UserInfo(getApplicationContext(), tencent.getQQToken());
    userInfo.getUserInfo(new QqUserInfoListener(this));
  }

  final void finishWithResult(int resultCode, Intent data) {
    setResult(resultCode, data);
    finish();
    overridePendingTransition(R.anim.fade_out, R.anim.fade_out);
  }
}
