/*
 * Error callback that shows the error message as a toast in the action activity's context, and
 * does nothing else.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class ActionToastCallback implements ErrorCallback {

    final ActionActivity activity;

    ActionToastCallback(ActionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onError(String message)
    {
        ToastUtils.showToast(activity.context, message);
    }
}
