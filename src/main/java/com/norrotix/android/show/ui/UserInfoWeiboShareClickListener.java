/*
 * Shares the user's page to Weibo by starting WBShareActivity. It passes a WebpageObject holding
 * the share title, description, thumbnail and link, plus fixed type and "what" codes and the
 * user's id as extras, then closes the share menu.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;
import com.norrotix.android.show.R;
import com.norrotix.android.show.other.weibo.WBShareActivity;
import com.norrotix.android.show.util.ToastUtils;

final class UserInfoWeiboShareClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoWeiboShareClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.prepareShareThumb();
        // Without a thumbnail, a share_failed toast is shown, no activity starts and the menu
        // stays open.
        if (this.activity.shareThumb == null) {
            ToastUtils.showToast(this.activity.context, R.string.share_failed);
            return;
        }
        Intent intent = new Intent(this.activity.context, WBShareActivity.class);
        intent.putExtra("share_type", 3);
        intent.putExtra("share_id", this.activity.userInfo.id);
        intent.putExtra("share_what", 102);
        WebpageObject webpageObject = new WebpageObject();
        // Each click gets a fresh GUID as the object's identify value.
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = this.activity.shareTitle;
        webpageObject.description = this.activity.shareDescription;
        webpageObject.setThumbImage(this.activity.shareThumb);
        webpageObject.actionUrl = this.activity.shareUrl;
        intent.putExtra("data", webpageObject);
        this.activity.startActivity(intent);
        // top_in is used for both the enter and the exit animation.
        this.activity.overridePendingTransition(R.anim.top_in, R.anim.top_in);
        this.activity.dismissShareMenu();
    }
}
