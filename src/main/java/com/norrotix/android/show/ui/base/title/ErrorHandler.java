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
		// This only shows the message. It leaves the list and the paging state as they are.
		ToastUtils.showToast(activity.context, pErrorInfo);
	}
}
