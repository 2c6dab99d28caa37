/*
 * Shows the message of a failed request as a toast in the context of the ActionActivity passed in,
 * and changes nothing else.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class ActionFollowErrorCallback implements ErrorCallback {
    final ActionActivity activity;

    ActionFollowErrorCallback(ActionActivity actionActivity) {
        this.activity = actionActivity;
    }

    @Override
    public final void onError(String message) {
        ToastUtils.showToast(this.activity.context, message);
    }
}
