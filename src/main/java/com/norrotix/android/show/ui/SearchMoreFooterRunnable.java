package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;

final class SearchMoreFooterRunnable implements Runnable {
	final SearchMoreResultCallback callback;

	SearchMoreFooterRunnable(SearchMoreResultCallback callback) {
		this.callback = callback;
	}

	@Override public void run() {
		// loading is set when the server reported the last page. Before that, null or empty
		// results show the loading text and existing results show the "more" text.
		if (!callback.activity.loading) {
			if (callback.activity.results == null
					|| callback.activity.results.size() == 0)
				callback.activity.loadingText
				.setText(callback.activity
						.getResources().getString(R.string.search_list_loading));
			else
				callback.activity.loadingText
				.setText(callback.activity
						.getResources().getString(R.string.search_list_more));
		} else {
			callback.activity.loadingText
			.setText(callback.activity
					.getResources().getString(R.string.search_list_last));
		}
	}
}
