/*
 * Shows the message of a failed request as a toast in the UserInfoActivity's context and changes
 * nothing else.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class UserInfoErrorCallback implements ErrorCallback {
    final UserInfoActivity activity;

    UserInfoErrorCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onError(String message) {
        ToastUtils.showToast(this.activity.context, message);
    }
}
