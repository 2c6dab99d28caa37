/*
 * Holds process-wide WeChat SDK state and builds the auth, share and payment requests sent through
 * it. The static block picks the credentials once from DebugSettings.debugEnabled.
 * ensureRegistered lazily creates a single IWXAPI, and every public entry point calls it first.
 * Auth and share requests stop with a toast when WeChat is not installed, and the pay request
 * signs its fields with partnerKey through buildSign.
 */
package com.norrotix.android.show.other.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.DebugSettings;
import com.norrotix.android.show.util.BitmapUtils;
import com.norrotix.android.show.util.Md5Utils;
import com.norrotix.android.show.util.ToastUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeChatHelper {
  private static WeChatHelper instance;
  private static final Object lock = new Object();
  private static IWXAPI wxApi = null;
  public static String appId; // 应用的唯一标识
  public static String appSecret; // 应用的密钥。获取access_token时需要使用。
  public static String partnerId; // 商户id
  public static String partnerKey; // 支付签名用的密钥key

  static {
    // Evaluated once when the class loads, so changing debugEnabled afterwards does not switch
    // credentials.
    if (DebugSettings.debugEnabled) {
      appId = "YOUR_DEBUG_WECHAT_APP_ID";
      appSecret = "YOUR_DEBUG_WECHAT_APP_SECRET";
      partnerKey = "YOUR_DEBUG_PARTNER_KEY";
      partnerId = "YOUR_DEBUG_PARTNER_ID";

    } else {
      appId = "YOUR_WECHAT_APP_ID";
      appSecret = "YOUR_WECHAT_APP_SECRET";
      /**
       *  the key of pay APi.
       */
      partnerKey = "YOUR_PARTNER_KEY";
      partnerId = "YOUR_PARTNER_ID";
    }
  }

  /**
   * Creation is double-checked under lock; every method is static, so callers use the instance
   * only to reach them.
   */
  public static WeChatHelper getInstance() {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new WeChatHelper();
        } // conditions
      } // synchronized
    } // if

    return instance;
  }

  public static IWXAPI getApi(Context context) {
    if (wxApi == null) {
      ensureRegistered(context);
    } // if

    return wxApi;
  } // method getApi()

  public static boolean isWeChatInstalled(Context context) {
    ensureRegistered(context);
    // Registering first makes wxApi non-null before the query.
    return wxApi.isWXAppInstalled();
  }

  public static boolean openWeChatApp(Context context) {
    ensureRegistered(context);
    return wxApi.openWXApp();
  }

  public static void sendAuthRequest(Context context) {
    ensureRegistered(context);
    if (!checkInstalled(context)) {
      return;
    }
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    // The same fixed state string is sent with every auth request.
    req.state = "wechat_sdk_demo_test";
    wxApi.sendReq(req);
  }

  public static void shareWebpage(Context context, String webpageUrl, String title,
      String description, Bitmap thumb,
      boolean isTimelineCb, int callbackWhat, int id) {
    ensureRegistered(context);
    if (!checkInstalled(context)) {
      return;
    }

    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = webpageUrl;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = title;
    // Timeline shares replace the title with the description.
    if (isTimelineCb)
      msg.title = description;
    msg.description = description;
    msg.thumbData = BitmapUtils.toByteArray(thumb);

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // Example: id 7 and callbackWhat 3 shared to the timeline give JSON with id 7, what 3, where 1
    // and the current time in milliseconds as a string.
    req.transaction = buildTransaction(id, callbackWhat, isTimelineCb);
    req.message = msg;
    req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    wxApi.sendReq(req);
  }

  public static void sendPayRequest(Context context, String prepayId, String extData) {
    // Unlike the auth and share methods, no installation check runs before sending.
    ensureRegistered(context);

    PayReq req = new PayReq();
    req.appId = appId;
    req.partnerId = partnerId;
    req.prepayId = prepayId;
    req.packageValue = "Sign=WXPay";
    // The nonce is the MD5 hex of a random integer from 0 to 9999.
    req.nonceStr = Md5Utils.md5HexBytes(String.valueOf(new Random().nextInt(10000)).getBytes());
    // The timestamp is in whole seconds.
    req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
    // buildSign joins entries in list order, so the order of these adds, ascending by key, is part
    // of the signed string.
    List params = new LinkedList();
    params.add(new BasicNameValuePair("appid", req.appId));
    params.add(new BasicNameValuePair("noncestr", req.nonceStr));
    params.add(new BasicNameValuePair("package", req.packageValue));
    params.add(new BasicNameValuePair("partnerid", req.partnerId));
    params.add(new BasicNameValuePair("prepayid", req.prepayId));
    params.add(new BasicNameValuePair("timestamp", req.timeStamp));
    req.sign = buildSign(params);

    // extData is set after signing, so the signature does not cover it.
    req.extData = extData;
    wxApi.sendReq(req);
  }

  /**
   * Appends name=value& for each pair, then key= and partnerKey, hashes the result with MD5 and
   * upper-cases it. Example: pairs appid=a and noncestr=n hash the string appid=a&noncestr=n&key=
   * followed by partnerKey.
   */
  private static String buildSign(List params) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < params.size(); i++) {
      sb.append(((NameValuePair) params.get(i)).getName());
      sb.append('=');
      sb.append(((NameValuePair) params.get(i)).getValue());
      sb.append('&');
    }
    sb.append("key=");
    sb.append(partnerKey);

    String appSign = Md5Utils.md5HexBytes(sb.toString().getBytes());
    return appSign.toUpperCase();
  }

  private static void ensureRegistered(Context context) {
    if (wxApi == null) {
      synchronized (lock) {
        if (wxApi == null) {
          // Uses the application context so the static API does not hold on to the caller's
          // activity.
          wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
          wxApi.registerApp(appId);
        } // conditions
      } // lock
    } // if
  }

  private static String buildTransaction(int id, int what, boolean where) {
    JSONObject json = new JSONObject();
    try {
      json.put("id", id);
      json.put("what", what);
      json.put("where", where ? 1 : 0);
      json.put("time", System.currentTimeMillis() + "");
    } catch (JSONException e) {
    }
    // Falls back to the current time in milliseconds if the JSON text is empty.
    return TextUtils.isEmpty(json.toString()) ? System.currentTimeMillis() + ""
        : json.toString();
  }

  private static boolean checkInstalled(Context context) {
    // Shows a toast and returns false when WeChat is missing, so callers only need to return.
    if (!WeChatHelper.getInstance().isWeChatInstalled(context)) {
      ToastUtils.showToast(context, R.string.we_chat_no_installed);
      return false;
    }
    return true;
  }
}
