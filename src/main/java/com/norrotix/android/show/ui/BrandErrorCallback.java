/*
 * Reports a failed request by showing its message as a toast in the UserInfoBrandActivity's
 * context; no other state in the activity changes.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class BrandErrorCallback implements ErrorCallback {
    final UserInfoBrandActivity activity;

    BrandErrorCallback(UserInfoBrandActivity userInfoBrandActivity) {
        this.activity = userInfoBrandActivity;
    }

    @Override
    public final void onError(String message) {
        ToastUtils.showToast(this.activity.context, message);
    }
}
