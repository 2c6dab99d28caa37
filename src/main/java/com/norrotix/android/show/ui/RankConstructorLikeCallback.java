/*
 * Applies a confirmed like toggle to one constructor row in RankConstructorActivity. It mutates
 * the captured UserInfo, then asks the activity to redraw that row and shows the server's message.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

final class RankConstructorLikeCallback implements SuccessCallback {
    final RankConstructorActivity activity;
    private final UserInfo info;

    RankConstructorLikeCallback(RankConstructorActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(JSONObject data, String message) {
        // Flipped only after the server confirms. favoriteCount moves with it: true adds one, false
        // removes one.
        info.favorited = !info.favorited;
        if (info.favorited) {
            info.favoriteCount++;
        } else {
            info.favoriteCount--;
        }
        // updateItem reads the changed fields from the same UserInfo object, so it must run after
        // the count update.
        activity.updateItem(info);
        ToastUtils.showToast(activity.context, message);
    }
}
