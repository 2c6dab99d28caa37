/*
 * Error callback for a request made from HomeEventsActivity; the message goes to ToastUtils with
 * the activity's context, and no list or refresh state is touched.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

/**
 * The server's error message is only toasted.
 */
final class HomeEventsRefreshErrorHandler implements ErrorCallback {
    final HomeEventsActivity activity;

    HomeEventsRefreshErrorHandler(HomeEventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
