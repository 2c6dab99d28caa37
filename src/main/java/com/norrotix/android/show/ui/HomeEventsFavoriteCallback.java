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
        // isVip flips only after server success, and followCount follows it: +1 when it turns
        // true, -1 when false.
        user.isVip = !user.isVip;
        if (user.isVip) {
            user.followCount++;
        } else {
            user.followCount--;
        }
        activity.updateItem(user);
        ToastUtils.showToast(activity.context, message);
    }
}
