// Stand-in for the QQ SDK: plays an installed QQ that grants every sign-in. login answers on the
// main thread with onComplete({ret, openid, access_token, expires_in}): the openid is made once per
// install and kept in SharedPreferences, the access token is fresh on every call.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

public class Tencent {
	private static final long	EXPIRES_IN	= 90L * 24 * 3600;

	private final Context		context;
	private final QQToken		token;

	private Tencent(Context context) {
		this.context = context;
		this.token = new QQToken();
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(context);
	}

	public QQToken getQQToken() {
		return token;
	}

	public boolean isSessionValid() {
		return token.isValid();
	}

	public void login(Activity activity, String scope, final IUiListener listener) {
		SharedPreferences prefs = context.getSharedPreferences("tencent_standin", Context.MODE_PRIVATE);
		String openId = prefs.getString("openid", null);
		if (openId == null) {
			openId = newId();
			prefs.edit().putString("openid", openId).commit();
		}
		token.setOpenId(openId);
		token.setAccessToken(newId(), EXPIRES_IN);

		final JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", openId);
			response.put("access_token", token.getAccessToken());
			response.put("expires_in", EXPIRES_IN);
		} catch (JSONException e) {
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private static String newId() {
		return UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
	}
}
