/*
 * Applies a successful follow or unfollow to the screen. It shows the server's message, sets the
 * fans check box to the requested state and moves the shown fans count by one.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class UserInfoFollowResultCallback implements SuccessCallback {
    final UserInfoActivity activity;
    /**
     * The requested state is fixed when the callback is built and is applied as is, not toggled
     * again.
     */
    private final boolean checked;

    UserInfoFollowResultCallback(UserInfoActivity userInfoActivity, boolean checked) {
        this.activity = userInfoActivity;
        this.checked = checked;
    }

    @Override
    public final void onSuccess(JSONObject response, String message) {
        ToastUtils.showToast(this.activity.context, message);
        this.activity.fansCheck.setChecked(this.checked);
        UserInfo info = this.activity.userInfo;
        String text;
        // Following increments the count and shows the plain number, for example 4 becomes 5.
        if (this.checked) {
            info.fansCount++;
            this.activity.fansCountView.setText("" + info.fansCount);
            return;
        }
        info = this.activity.userInfo;
        info.fansCount--;
        // Unfollowing from 1 gives 0. Any count of zero or less shows the fans_count_none text
        // instead of a number.
        if (info.fansCount <= 0) {
            text = "" + this.activity.getString(R.string.fans_count_none);
        } else {
            text = "" + info.fansCount;
        }
        this.activity.fansCountView.setText(text);
    }
}
