/*
 * Shares the action page to WeChat as a webpage card when its share button is clicked. The click
 * first asks ActionActivity to build the share bitmap, then reads the share fields that the
 * activity holds. With no bitmap it shows a failure toast and leaves the share dialog open.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.ToastUtils;

final class ActionShareClickListener implements View.OnClickListener {
    final ActionActivity activity;

    ActionShareClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // loadShareBitmap must fill shareBitmap; the null check that follows is the only sign that
        // it failed.
        activity.loadShareBitmap();
        if (activity.shareBitmap == null) {
            ToastUtils.showToast(activity.context, R.string.toast_share_failed);
        } else {
            // shareTitle is passed as both the card title and its description. The bitmap becomes
            // the thumbnail, and actionId goes along with the share.
            WeChatHelper.getInstance().shareWebpage(activity.context, activity.shareUrl, activity.shareTitle,
                    activity.shareTitle, activity.shareBitmap,
                    true, 5, activity.actionId);
            // The dialog is dismissed only after a share has been handed off; on failure it stays
            // open so the user can retry.
            activity.dismissShareDialog();
        }
    }
}
