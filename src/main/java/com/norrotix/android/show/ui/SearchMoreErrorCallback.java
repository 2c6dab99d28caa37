/*
 * Reports a failed paged search in SearchMoreActivity as a toast showing the error message.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class SearchMoreErrorCallback implements ErrorCallback {
	final SearchMoreActivity activity;

	SearchMoreErrorCallback(SearchMoreActivity activity) {
		this.activity = activity;
	}

	@Override public void onError(String message) {
		ToastUtils.showToast(activity.context, message);
	}
}
