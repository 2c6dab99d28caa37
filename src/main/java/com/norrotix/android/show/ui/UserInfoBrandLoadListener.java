/*
 * Parses a user from the "data" object of a successful response. If parsing yields a user, it is
 * stored in UserInfoBrandActivity and the activity is refreshed; otherwise only an error toast
 * appears.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class UserInfoBrandLoadListener implements SuccessCallback {
    final UserInfoBrandActivity activity;

    UserInfoBrandLoadListener(UserInfoBrandActivity userInfoBrandActivity) {
        this.activity = userInfoBrandActivity;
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
        UserInfoBrandActivity.setUserInfo(this.activity, userInfo);
        UserInfoBrandActivity.refreshUserInfo(this.activity);
    }
}
