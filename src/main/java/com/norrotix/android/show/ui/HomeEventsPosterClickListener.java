/*
 * Click handler that shares HomeEventsActivity's page as a WeChat webpage, with the share bitmap
 * as thumbnail, and then closes the share panel.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.ToastUtils;

final class HomeEventsPosterClickListener implements View.OnClickListener {
    final HomeEventsActivity activity;

    HomeEventsPosterClickListener(HomeEventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // ensureShareBitmap must run first. If shareBitmap is still null afterwards, only a toast
        // appears.
        activity.ensureShareBitmap();
        if (activity.shareBitmap == null) {
            ToastUtils.showToast(activity.context, R.string.share_image_failed);
        } else {
            // Unlike HomeEventsShareCardClickListener, this call passes shareDesc as the
            // description and false for the boolean flag; 7 is the same share type value paired
            // with shareId in the other share paths.
            WeChatHelper.getInstance().shareWebpage(activity.context, activity.shareUrl, activity.shareTitle,
                    activity.shareDesc, activity.shareBitmap, false, 7,
                    activity.shareId);
            activity.closeShare();
        }
    }
}
