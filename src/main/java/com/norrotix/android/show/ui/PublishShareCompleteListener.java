/*
 * Qzone completion listener that reuses the activity's serviceIntent to start a share service with
 * a ShareType made of shareSource, 1 and 2.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.other.qq.DefaultUiListener;
import com.norrotix.android.show.service.ShareType;

final class PublishShareCompleteListener extends DefaultUiListener {
    final AddProductPublishActivity activity;

    PublishShareCompleteListener(AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Object response) {
        if (activity.serviceIntent.hasExtra("shareIntent")) {
            activity.serviceIntent.removeExtra("data");
        }
        // serviceIntent must exist before completion is reported; its data extra is set anew on
        // each call.
        activity.serviceIntent.putExtra("data", new ShareType(activity.shareSource, 1, 2));
        activity.startService(activity.serviceIntent);
    }
}
