/*
 * Shares the user's page as a web link through WeChatHelper once the activity has prepared a
 * thumbnail, then closes the share menu.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.ToastUtils;

/**
 * Same as the main WeChat share, but to the timeline: it passes true instead of false.
 */
final class UserInfoShareAltClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoShareAltClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.prepareShareThumb();
        // With no thumbnail, a share_failed toast is shown, nothing is sent and the menu stays
        // open.
        if (this.activity.shareThumb == null) {
            ToastUtils.showToast(this.activity.context, R.string.share_failed);
            return;
        }
        // The result of getInstance is not used; shareWebpage is called statically.
        WeChatHelper.getInstance();
        WeChatHelper.shareWebpage(this.activity.context, this.activity.shareUrl, this.activity.shareTitle, this.activity.shareDescription, this.activity.shareThumb, true, 3, this.activity.userInfo.id);
        this.activity.dismissShareMenu();
    }
}
