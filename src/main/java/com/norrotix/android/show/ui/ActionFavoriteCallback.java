/*
 * Success handler that changes the UserInfo it was built with, then asks ActionActivity to redraw
 * that item and shows the server's message as a toast. The user object is changed in place, so any
 * code holding the same reference sees the new flag and count.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class ActionFavoriteCallback implements SuccessCallback {
    final ActionActivity activity;
    private final UserInfo user;

    ActionFavoriteCallback(ActionActivity activity, UserInfo user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onSuccess(JSONObject response, String message) {
        // subscribed flips only after server success, and fansCount moves with it: +1 when set, -1
        // when cleared.
        user.subscribed = !user.subscribed;
        if (user.subscribed) {
            user.fansCount++;
        } else {
            user.fansCount--;
        }
        activity.updateItem(user);
        ToastUtils.showToast(activity.context, message);
    }
}
