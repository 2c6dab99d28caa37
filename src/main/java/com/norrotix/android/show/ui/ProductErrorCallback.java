/*
 * Reports a failed product request in ProductInfoActivity by showing the error message as a toast,
 * with no other change to the screen.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class ProductErrorCallback implements ErrorCallback {
    final ProductInfoActivity activity;

    ProductErrorCallback(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
