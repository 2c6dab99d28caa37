/*
 * Applies a confirmed follow or unfollow to one constructor row in RankConstructorActivity. The
 * UserInfo captured at construction is changed in place, and updateItem then redraws the row from
 * it.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

final class RankConstructorFollowCallback implements SuccessCallback {
    final RankConstructorActivity activity;
    private final UserInfo info;

    RankConstructorFollowCallback(RankConstructorActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(JSONObject data, String message) {
        // The flag is flipped from its current value, not set to a requested one, so each success
        // must match exactly one toggle request.
        info.subscribed = !info.subscribed;
        // For example, subscribed false with fansCount 10 becomes subscribed true with fansCount
        // 11, and a second success returns it to false and 10.
        if (info.subscribed) {
            info.fansCount++;
        } else {
            info.fansCount--;
        }
        // The row is redrawn before the toast, so the new state is visible when the message shows.
        activity.updateItem(info);
        ToastUtils.showToast(activity.context, message);
    }
}
