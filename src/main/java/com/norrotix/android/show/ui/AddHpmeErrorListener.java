/*
 * Error callback for AddHpmePagerPublicActivity: every error message it receives is shown as a
 * toast, using the activity's context field rather than the activity itself.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class AddHpmeErrorListener implements ErrorCallback {
    
    final AddHpmePagerPublicActivity activity;
    
    AddHpmeErrorListener(final AddHpmePagerPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(final String msg) {
        ToastUtils.showToast(activity.context, msg);
    }
    
}
