/*
 * Shares the user's page as a web link through WeChatHelper once a thumbnail is ready, then closes
 * the share menu. It differs from UserInfoShareAltClickListener only in the boolean flag.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.ToastUtils;

final class UserInfoShareClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoShareClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.prepareShareThumb();
        // If prepareShareThumb leaves no bitmap, a share_failed toast is shown and the menu stays
        // open.
        if (this.activity.shareThumb == null) {
            ToastUtils.showToast(this.activity.context, R.string.share_failed);
            return;
        }
        WeChatHelper.getInstance();
        WeChatHelper.shareWebpage(this.activity.context, this.activity.shareUrl, this.activity.shareTitle, this.activity.shareDescription, this.activity.shareThumb, false, 3, this.activity.userInfo.id);
        this.activity.dismissShareMenu();
    }
}
