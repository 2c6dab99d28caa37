package com.norrotix.android.show.ui.base.grid;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

/**
 * 错误回调
 * <p/>
 */
final class ErrorListener implements ErrorCallback {
	final GridBaseActivity activity;

	ErrorListener(GridBaseActivity act) {
		activity = act;
	}

	@Override
	public final void onError(String msg) {
		// The message goes straight to a toast. The list is left as it is. Paging opens again, so
		// the next scroll asks for the page once more.
		ToastUtils.showToast(activity.context, msg);
		activity.loading = false;
	}
}
