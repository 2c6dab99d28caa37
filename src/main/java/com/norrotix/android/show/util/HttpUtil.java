/*
 * Sends API requests. post can show a loading dialog, runs the retry hook, then hands the request
 * to a shared asynchronous client. The ApiResponseHandler carries every argument and the dialog,
 * so the reply handler can close the dialog and resend the same call. postForm is a separate
 * blocking form post on its own client.
 */
package com.norrotix.android.show.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.widget.LoadingDialog;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 所有接口请求都从这里发出，回复交给 ApiResponseHandler 统一处理。
 */
public final class HttpUtil {

	private static HttpUtil instance;

	private static final Object lock = new Object();

	/**
	 * One asynchronous client shared by every post call and visible to the whole package.
	 */
	static AsyncHttpClient httpClient = new AsyncHttpClient();

	public static HttpUtil getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null)
					instance = new HttpUtil();
			}
		}
		return instance;
	}

	private HttpUtil() {
	}

	/**
	 * showDialog 为 true 时显示加载框（context 须是 Activity），请求结束时关闭；
	 * 它和参数、回调一起保存，未登录时登录后原样重发。
	 */
	public void post(Context context, boolean showDialog, String url, RequestParams params,
			RetryCallback retryCallback, SuccessCallback successCallback, ErrorCallback errorCallback,
			FinishCallback finishCallback) {
		LoadingDialog dialog = null;
		if (showDialog) {
			dialog = new LoadingDialog(context);
			dialog.show();
		}
		// The retry hook runs before the request goes out, on each call to post.
		if (retryCallback != null) {
			retryCallback.onRetry();
		}
		httpClient.post(context, url, params, new ApiResponseHandler(this, context, showDialog, url, params,
				retryCallback, successCallback, errorCallback, finishCallback, dialog));
	}

	/**
	 * 同步提交表单，返回回复的正文；连接失败时返回 null。
	 */
	public static String postForm(String url, List<NameValuePair> params) {
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = client.execute(post);
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			// Each postForm builds a new client, so shutting its connection manager down releases
			// that call's connections.
			client.getConnectionManager().shutdown();
		}
	}
}
