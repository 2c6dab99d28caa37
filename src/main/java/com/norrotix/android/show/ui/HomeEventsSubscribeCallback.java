/*
 * Success handler for a subscription toggle on a UserInfo in HomeEventsActivity. Its body matches
 * ActionFavoriteCallback, with HomeEventsActivity redrawing the changed item and showing the
 * server message as a toast.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class HomeEventsSubscribeCallback implements SuccessCallback {
    final HomeEventsActivity activity;
    private final UserInfo user;

    HomeEventsSubscribeCallback(HomeEventsActivity activity, UserInfo user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onSuccess(JSONObject response, String message) {
        // Same toggle as ActionFavoriteCallback: subscribed flips and fansCount moves by one with
        // it, e.g. 10 becomes 11.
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
