/*
 * Bridges async HTTP callbacks to the app's own callbacks. onSuccess parses the body as JSON and
 * requires status_code, status_desc, warning_code and warning_desc. Status 0 goes to
 * SuccessCallback, 2102 opens the login screen, and any other code goes to ErrorCallback with the
 * server's description. Transport failures and parse errors reach ErrorCallback with fixed
 * messages. onFinish, which the library calls after success or failure, closes expired pooled
 * connections on the shared HttpUtil client, calls FinishCallback and dismisses the loading
 * dialog. Every callback and the dialog may be null.
 */
package com.norrotix.android.show.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.RequestHolder;
import com.norrotix.android.show.ui.LoginActivity;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.widget.LoadingDialog;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP回调 接口统一处理类
 */
final class ApiResponseHandler extends AsyncHttpResponseHandler {
	private final Context context;
	private final FinishCallback finishCallback;
	private final SuccessCallback successCallback;
	private final ErrorCallback errorCallback;
	private final LoadingDialog progressDialog;
	final HttpUtil owner;
	private final String requestKey;
	private final RequestParams params;
	private final RetryCallback retryCallback;
	private final boolean retryOnLogin;

	ApiResponseHandler(HttpUtil owner, Context context, boolean retryOnLogin, String requestKey, RequestParams params,
			RetryCallback retryCallback, SuccessCallback successCallback, ErrorCallback errorCallback,
			FinishCallback finishCallback, LoadingDialog progressDialog) {
		this.owner = owner;
		this.context = context;
		this.retryOnLogin = retryOnLogin;
		this.requestKey = requestKey;
		this.params = params;
		this.retryCallback = retryCallback;
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
		this.finishCallback = finishCallback;
		this.progressDialog = progressDialog;
	}

	@Override
	final public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// Decodes the body with the platform default charset; a body that is not a JSON object
			// throws JSONException and lands in the catch below.
			JSONObject response = new JSONObject(new String(responseBody));
			int status_code = response.getInt("status_code");
			String description = response.getString("status_desc");

			// 警告字段必须存在，缺失时按解析异常处理
			response.getInt("warning_code");
			response.getString("warning_desc");

			if (status_code == 0) {
				if (successCallback != null) {
					successCallback.onSuccess(response, description);
				}
			} else if (status_code == 2102) {
				// 未登录：打开登录页，登录后重新发起本次请求
				Intent intent = new Intent(context, LoginActivity.class);
				((Activity) context).startActivityForResult(intent, 255);
				((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
				// When this activity is embedded in a parent activity, the slide transition is
				// applied on the parent as well, so it also animates.
				Activity parentActivity = ((Activity)context).getParent(); 
				if (parentActivity != null) {
					parentActivity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
				}
				// Only a BaseActivity can keep the pending request: RequestHolder captures the
				// same key, params and callbacks for use after login. Any other Activity still
				// opens login, but nothing is stored.
				if (context instanceof BaseActivity) {
					((BaseActivity) context).registerLoginReceiver();
					((BaseActivity) context).setLoginAction(new RequestHolder(
							retryOnLogin, requestKey, params, retryCallback, successCallback, errorCallback, finishCallback));
				}
			} else {
				if (errorCallback != null) {
					errorCallback.onError(description);
				}
			}
		} catch (JSONException e) {
			if (errorCallback != null) {
				errorCallback.onError("解析服务器数据异常，请稍后重试");
			}
		}
	}

	@Override
	final public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
		if (errorCallback != null) {
			errorCallback.onError("连接服务器出现异常，请检查网络后重试");
		}
		Log.d("HTTP_CLIENT",
				"APP_HOME--》ERROR_ID：" + e);
	}

	@Override
	final public void onFinish() {
		super.onFinish();
		// Runs on every completion, so stale connections in the shared pool are released between
		// requests.
		HttpUtil.httpClient.getHttpClient().getConnectionManager().closeExpiredConnections();
		if (finishCallback != null) {
			finishCallback.onFinish();
		}
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	final public void onCancel() {
		super.onCancel();
	}
}
