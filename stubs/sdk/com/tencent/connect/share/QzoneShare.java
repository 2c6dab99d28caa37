// Stand-in for the QQ SDK: share to Qzone; every share succeeds, answered on the main thread with
// onComplete({ret: 0, targetUrl}).
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class QzoneShare {
	public QzoneShare(Context context, QQToken token) {
	}

	public void shareToQzone(Activity activity, Bundle params, final IUiListener listener) {
		final JSONObject result = new JSONObject();
		try {
			result.put("ret", 0);
			result.put("targetUrl", params.getString("targetUrl"));
		} catch (JSONException e) {
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(result);
			}
		});
	}
}
