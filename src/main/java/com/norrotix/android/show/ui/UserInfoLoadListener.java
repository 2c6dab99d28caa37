/*
 * Turns a successful response into a UserInfo read from its "data" object. If parsing yields a
 * user, it is stored in UserInfoActivity and the screen is refreshed; otherwise only an error
 * toast appears.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class UserInfoLoadListener implements SuccessCallback {
    final UserInfoActivity activity;

    UserInfoLoadListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onSuccess(JSONObject response, String message) {
        // optJSONObject returns null when "data" is missing or is not an object, and that null
        // goes to the parser.
        UserInfo userInfo = JsonParser.parseUserInfo(response.optJSONObject("data"));
        if (userInfo == null) {
            ToastUtils.showToast(this.activity.context, R.string.userinfo_get_error);
            return;
        }
        UserInfoActivity.setUserInfo(this.activity, userInfo);
        UserInfoActivity.refreshUserInfo(this.activity);
    }
}
