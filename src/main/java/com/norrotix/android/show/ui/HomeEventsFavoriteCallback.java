/*
 * Success handler for a favorite request on a UserInfo shown in HomeEventsActivity. The user
 * object is updated in place, then the activity redraws that item and toasts the server's message.
 * The list item and any other holder of the same object therefore see the same flag and count.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class HomeEventsFavoriteCallback implements SuccessCallback {
    final HomeEventsActivity activity;
    private final UserInfo user;

    HomeEventsFavoriteCallback(HomeEventsActivity activity, UserInfo user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onSuccess(JSONObject response, String message) {
        // favorited flips only after server success, and favoriteCount follows it: +1 when it turns
        // true, -1 when false.
        user.favorited = !user.favorited;
        if (user.favorited) {
            user.favoriteCount++;
        } else {
            user.favoriteCount--;
        }
        activity.updateItem(user);
        ToastUtils.showToast(activity.context, message);
    }
}
