/*
 * Reports a failed request in RankConstructorActivity as a toast of the error message, and changes
 * nothing else.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class RankConstructorErrorCallback implements ErrorCallback {
    final RankConstructorActivity activity;

    RankConstructorErrorCallback(RankConstructorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
