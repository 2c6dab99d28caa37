package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

/**
 * Error callback that shows the server message as a toast in the action screen's context.
 */
final class ActionToastCallback implements ErrorCallback {

    final ActionActivity activity;

    ActionToastCallback(ActionActivity paramActionActivity)
    {
        this.activity = paramActionActivity;
    }

    @Override
    public final void onError(String paramString)
    {
        ToastUtils.showToast(activity.context, paramString);
    }
}
