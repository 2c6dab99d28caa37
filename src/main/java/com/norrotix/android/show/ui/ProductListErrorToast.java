/*
 * Error callback for SetProductListActivity that shows the error message as a toast, with no check
 * for an empty message.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class ProductListErrorToast implements ErrorCallback {
	final SetProductListActivity activity;

	ProductListErrorToast(SetProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(this.activity.context, message);
	}

}
