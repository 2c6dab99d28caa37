/*
 * Hands the error message from a request made on ActionActivity to ToastUtils, so the user sees it
 * as a toast on that activity's context.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

/**
 * The server's error message is only toasted.
 */
final class ActionFavoriteErrorCallback implements ErrorCallback {
    final ActionActivity activity;

    ActionFavoriteErrorCallback(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
