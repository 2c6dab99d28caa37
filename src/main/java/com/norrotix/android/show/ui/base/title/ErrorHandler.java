package com.norrotix.android.show.ui.base.title;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class ErrorHandler implements ErrorCallback {
	final TitleGridBaseActivity activity;
	
	ErrorHandler(TitleGridBaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onError(String pErrorInfo) {
		// The list is left as it is. Paging opens again, so the next scroll asks for the page
		// once more.
		ToastUtils.showToast(activity.context, pErrorInfo);
		activity.loading = false;
	}
}
