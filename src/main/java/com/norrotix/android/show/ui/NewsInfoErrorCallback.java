/*
 * Error callback for news info requests that shows the error message as a toast in the activity's
 * context.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class NewsInfoErrorCallback implements ErrorCallback
{
    final NewsInfoActivity activity;

    NewsInfoErrorCallback(NewsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onError(String message)
    {
        ToastUtils.showToast(this.activity.context, message);
    }
}
