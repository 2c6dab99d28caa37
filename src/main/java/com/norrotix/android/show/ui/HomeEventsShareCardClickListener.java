/*
 * Follows the same flow as HomeEventsPosterClickListener: it calls ensureShareBitmap, shows a
 * toast if no bitmap results, and otherwise makes a WeChat webpage share and calls closeShare.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.ToastUtils;

final class HomeEventsShareCardClickListener implements View.OnClickListener {
    final HomeEventsActivity activity;

    HomeEventsShareCardClickListener(HomeEventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.ensureShareBitmap();
        if (activity.shareBitmap == null) {
            ToastUtils.showToast(activity.context, R.string.share_image_failed);
        } else {
            // Here shareTitle fills both the title and the description and the flag is true; these
            // are the only arguments that differ from the poster share.
            WeChatHelper.getInstance().shareWebpage(activity.context, activity.shareUrl, activity.shareTitle,
                    activity.shareTitle, activity.shareBitmap, true, 7,
                    activity.shareId);
            activity.closeShare();
        }
    }
}
