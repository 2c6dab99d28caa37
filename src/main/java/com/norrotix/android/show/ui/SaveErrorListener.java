/*
 * Error callback for AddProductPublishActivity: each error message it receives is shown as a toast
 * in the activity's context.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class SaveErrorListener implements ErrorCallback {
    
    final AddProductPublishActivity activity;
    
    SaveErrorListener(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(final String msg) {
        ToastUtils.showToast(activity.context, msg);
    }
    
}
