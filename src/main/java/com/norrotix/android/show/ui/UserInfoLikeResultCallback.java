/*
 * Applies a successful like or unlike. After showing the server's message, it sets the like check
 * box and moves favoriteCount by one, the same way follows update the fans count.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

/**
 * Runs after the like request succeeds. Only then are the check box and the like count
 * changed, so a failed request leaves both as they were.
 */
final class UserInfoLikeResultCallback implements SuccessCallback {
    final UserInfoActivity activity;
    /**
     * The requested state is fixed when the callback is built and is applied as is, not toggled
     * again.
     */
    private final boolean checked;

    UserInfoLikeResultCallback(UserInfoActivity userInfoActivity, boolean checked) {
        this.activity = userInfoActivity;
        this.checked = checked;
    }

    @Override
    public final void onSuccess(JSONObject response, String message) {
        ToastUtils.showToast(this.activity.context, message);
        this.activity.likeCheck.setChecked(this.checked);
        UserInfo info = this.activity.userInfo;
        String text;
        // Liking increments the count and shows the plain number, for example 9 becomes 10.
        if (this.checked) {
            info.favoriteCount++;
            this.activity.likeCountView.setText("" + info.favoriteCount);
            return;
        }
        info = this.activity.userInfo;
        info.favoriteCount--;
        // Any count of zero or less, such as after unliking from 1, shows the follow_count_none
        // text instead of a number.
        if (info.favoriteCount <= 0) {
            text = "" + this.activity.getString(R.string.follow_count_none);
        } else {
            text = "" + info.favoriteCount;
        }
        this.activity.likeCountView.setText(text);
    }
}
