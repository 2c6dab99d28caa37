/*
 * Success callback for one page request made by GridBaseActivity. It drops any response whose
 * stamp differs from the activity's lastRequestTime. Otherwise it parses the response with
 * parseItems and hands the items to updateList, clearing the list when the request had an empty
 * maxId (a first page or a refresh).
 */
package com.norrotix.android.show.ui.base.grid;

import android.text.TextUtils;

import com.norrotix.android.show.util.SuccessCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * 访问网络的回调监听者
 * <p/>
 */
final class DataResponseListener implements SuccessCallback {
	final GridBaseActivity activity;
	private final long requestTime;
	private final String maxId;

	DataResponseListener(GridBaseActivity act, long requestTime, String maxId) {
		activity = act;
		this.requestTime = requestTime;
		this.maxId = maxId;
	}

	@Override
	public final void onSuccess(JSONObject response, String url) {
		// 只处理最近一次请求的返回
		if (requestTime == activity.lastRequestTime) {
			// 调用解析具体的JSONObject返回参数于各样式列表
			List list = activity.parseItems(response);

			// A response without a data object is treated as the last page: next_id becomes the
			// empty string and page_is_last falls back to true.
			JSONObject jsonData = response.optJSONObject("data");
			if (jsonData == null) {
				jsonData = new JSONObject();
			}
			activity.updateList(TextUtils.isEmpty(maxId), list, 0, jsonData.optString("next_id"),
					jsonData.optBoolean("page_is_last", true));
		}
	}
}
