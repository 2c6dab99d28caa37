/*
 * Shows the message it receives as a toast on the ProductInfoActivity context; it changes no other
 * state.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class ProductInfoErrorCallback implements ErrorCallback {
	final ProductInfoActivity activity;

	ProductInfoErrorCallback(final ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(final String msg) {
		ToastUtils.showToast(activity.context, msg);
	}
}
