/*
 * Turns a successful page response into an onPageLoaded call, with items from the subclass's
 * parseItems and next_id and page_is_last from the data object.
 */
package com.norrotix.android.show.ui.base.title;

import android.text.TextUtils;

import com.norrotix.android.show.util.SuccessCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * 分页请求成功回调
 * <p>
 * 从返回数据的data中读取next_id与page_is_last
 */
final class PageResponseHandler implements SuccessCallback {
	
	final TitleGridBaseActivity activity;
	private final String requestKey;
	
	PageResponseHandler(TitleGridBaseActivity activity, String pRequestKey) {
		super();
		this.activity = activity;
		this.requestKey = pRequestKey;
	}
	
	@Override
	public final void onSuccess(final JSONObject jsonObject, final String result) {	
		List items = activity.parseItems(jsonObject);
		JSONObject dataObj = jsonObject.optJSONObject("data");
		// A missing data object becomes an empty one, which gives next_id "" and page_is_last
		// true, so the page counts as the last.
		if (dataObj == null) {
			dataObj = new JSONObject();
		}
		// An empty request key marks a first-page or refresh request, and its items replace the
		// list.
		activity.onPageLoaded(TextUtils.isEmpty(requestKey),
				items, 
				dataObj.optString("next_id"), 
				dataObj.optBoolean("page_is_last", true));
	}
}
