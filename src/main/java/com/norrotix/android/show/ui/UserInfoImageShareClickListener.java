/*
 * Shares the user's image through QqShareHelper.shareToQzone. The activity first prepares an image
 * file; that file's path is then sent with the share title, description, link and site, and the
 * share menu is closed.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.qq.QqShareHelper;
import com.norrotix.android.show.util.ToastUtils;

import java.util.ArrayList;

final class UserInfoImageShareClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoImageShareClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoActivity.prepareShareImage(this.activity);
        // If no file could be prepared, a toast is shown and the menu stays open.
        if (this.activity.shareImageFile == null) {
            ToastUtils.showToast(this.activity.context, R.string.share_file_failed);
            return;
        }
        ArrayList<String> imagePaths = new ArrayList<>();
        imagePaths.add(this.activity.shareImageFile.getAbsolutePath());
        QqShareHelper qqShareHelper = new QqShareHelper();
        qqShareHelper.init(this.activity.context);
        // The context is cast to Activity, so it must be one. ShareCompleteListener is called when
        // the share completes.
        qqShareHelper.shareToQzone((Activity) this.activity.context, this.activity.shareTitle, this.activity.shareDescription, this.activity.shareUrl, imagePaths, this.activity.shareSite, new ShareCompleteListener(this));
        this.activity.dismissShareMenu();
    }
}
