/*
 * Shows the error message passed to onError as a toast in DisplayListActivity's context; its body
 * matches DisplayListErrorCallback's and changes no activity state.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class DisplayListFailureCallback implements ErrorCallback {
    final DisplayListActivity activity;

    DisplayListFailureCallback(DisplayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
