/*
 * Shows the message of a failed like request as a toast; the like check box and count are left
 * unchanged.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class UserInfoLikeErrorCallback implements ErrorCallback {
    final UserInfoActivity activity;

    UserInfoLikeErrorCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onError(String message) {
        ToastUtils.showToast(this.activity.context, message);
    }
}
