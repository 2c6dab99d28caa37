package com.norrotix.android.show.ui;

import android.os.Message;

import java.util.List;

import org.json.JSONObject;

import com.norrotix.android.show.adapter.FilterType;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.bean.ProductSelection;
import com.norrotix.android.show.util.SuccessCallback;

final class SearchMoreResultCallback implements SuccessCallback {
	final SearchMoreActivity activity;

	SearchMoreResultCallback(SearchMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject data, String message) {
		// The code is chosen from the page number before it is advanced below: page 1 gives 101
		// and any other page gives 102.
		int num = 102;
		if (activity.page == 1)
			num = 101;
		List<?> results = JsonParser.parseFilterList(data, 
				(activity.searchType == ProductSelection.CONSTRUCTOR ? FilterType.CONSTRUCTOR
				: FilterType.PRODUCT));
		// When nothing could be parsed, no message is sent, but the paging fields below are still
		// updated.
		if (results != null) {
			Message msg = new Message();
			msg.what = num;
			msg.obj = results;
			activity.handler.sendMessage(msg);
		}
		
		JSONObject dataPage = data.optJSONObject("data");
		// A missing "data" object is treated as empty, so the defaults below apply.
		if (dataPage == null) {
			dataPage = new JSONObject();
		}
		// The next page is the reply's page plus one, falling back to the current page. For
		// example, {"page":2} sets page to 3, and with no "page" key a current page of 1 becomes
		// 2.
		activity.page = dataPage.optInt("page", activity.page) + 1;
		// A missing flag counts as the last page, so a malformed reply stops further loading
		// instead of looping.
		activity.loading = dataPage.optBoolean("page_is_last", true);
		// The footer runnable is posted after the results message on the same handler, so it sees
		// the updated loading flag.
		activity.handler.post(new SearchMoreFooterRunnable(this));
	}

	
}
