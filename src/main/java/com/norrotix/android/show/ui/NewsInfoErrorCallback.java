package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

/**
 * Error callback that shows the given message as a toast in the news screen's context.
 */
final class NewsInfoErrorCallback implements ErrorCallback
{
    final NewsInfoActivity activity;

    NewsInfoErrorCallback(NewsInfoActivity paramActivity)
    {
        this.activity = paramActivity;
    }

    @Override
    public final void onError(String paramString)
    {
        ToastUtils.showToast(this.activity.context, paramString);
    }
}
