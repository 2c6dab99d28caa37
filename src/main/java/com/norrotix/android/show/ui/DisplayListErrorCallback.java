/*
 * Error handler for DisplayListActivity requests: the message it receives is shown unchanged as a
 * toast in the activity's context, and no other state is touched.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class DisplayListErrorCallback implements ErrorCallback {
    final DisplayListActivity activity;

    DisplayListErrorCallback(DisplayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
