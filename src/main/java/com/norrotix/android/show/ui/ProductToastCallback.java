/*
 * Reports a failed product request in ProductInfoActivity as a toast showing the error message,
 * and changes nothing else.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class ProductToastCallback implements ErrorCallback {
    final ProductInfoActivity activity;

    ProductToastCallback(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
