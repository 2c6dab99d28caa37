/*
 * Click handler that shares HomeEventsActivity's page to Weibo by starting WBShareActivity. Once
 * ensureShareBitmap yields a bitmap, it builds a WebpageObject from the title, description, bitmap
 * and URL. It sends that object with the share type, share id and a share_what code as intent
 * extras.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;
import com.norrotix.android.show.R;
import com.norrotix.android.show.other.weibo.WBShareActivity;
import com.norrotix.android.show.util.ToastUtils;

final class HomeEventsWeiboShareListener implements View.OnClickListener {
    final HomeEventsActivity activity;

    HomeEventsWeiboShareListener(HomeEventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Same guard as the other share buttons: with no bitmap after ensureShareBitmap, a toast
        // appears and nothing is sent.
        activity.ensureShareBitmap();
        if (activity.shareBitmap == null) {
            ToastUtils.showToast(activity.context, R.string.share_image_failed);
        } else {
            Intent intent = new Intent(activity.context, WBShareActivity.class);
            intent.putExtra("share_type", 7);
            intent.putExtra("share_id", activity.shareId);
            intent.putExtra("share_what", 102);
            WebpageObject msg = new WebpageObject();
            // A new GUID on each click gives every share message its own identify value.
            msg.identify = Utility.generateGUID();
            msg.title = activity.shareTitle;
            msg.description = activity.shareDesc;
            msg.setThumbImage(activity.shareBitmap);
            msg.actionUrl = activity.shareUrl;
            intent.putExtra("data", msg);
            activity.startActivity(intent);
            // base_slide_remain is used for both the enter and exit animations, and closeShare
            // runs right after startActivity.
            activity.overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_remain);
            activity.closeShare();
        }
    }
}
