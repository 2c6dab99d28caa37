// Stand-in for the QQ SDK: answers the signed-in user's profile on the main thread with
// onComplete({ret, nickname, figureurl}), both made from the token's openid. QQ's picture host is
// played by the app's replacement server, found through the app's own setting (show.api.host).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken	token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(final IUiListener listener) {
		String openId = token.getOpenId();
		final JSONObject profile = new JSONObject();
		try {
			profile.put("ret", 0);
			profile.put("nickname", openId == null ? "QQ" : "QQ" + openId.substring(0, Math.min(6, openId.length())));
			profile.put("figureurl", System.getProperty("show.api.host", "http://127.0.0.1:8080") + "/qq/figure/" + openId + "/100");
		} catch (JSONException e) {
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(profile);
			}
		});
	}
}
