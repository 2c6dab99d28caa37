/*
 * Starts a fresh paged search in SearchMoreActivity when new keywords are submitted.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.widget.OnSearchListener;

final class SearchMoreKeywordListener implements OnSearchListener {
	final SearchMoreActivity activity;

	SearchMoreKeywordListener(SearchMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearch(String keywords) {
		// Resetting to page 1 makes SearchMoreResultCallback tag the reply with the first-page
		// code 101, so it is handled apart from later pages.
		activity.page = 1;
		activity.keyword = keywords;
		SearchMoreActivity.requestPage(activity, activity.page, activity.keyword);
	}
}
