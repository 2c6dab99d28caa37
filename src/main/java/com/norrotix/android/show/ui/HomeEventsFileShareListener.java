/*
 * Click handler that shares HomeEventsActivity's content to Qzone with a file attached. The
 * activity first builds shareFile, and its absolute path becomes the only entry in the file list
 * passed to QqShareHelper along with the title, description, link and image URL. A
 * HomeEventsShareCompleteListener receives the outcome.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.qq.QqShareHelper;
import com.norrotix.android.show.util.ToastUtils;

import java.util.ArrayList;

final class HomeEventsFileShareListener implements View.OnClickListener {
    final HomeEventsActivity activity;

    HomeEventsFileShareListener(HomeEventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // createShareFile must run first. A null shareFile afterwards gives a toast and no share.
        activity.createShareFile();
        if (activity.shareFile == null) {
            ToastUtils.showToast(activity.context, R.string.share_file_failed);
        } else {
            ArrayList<String> files = new ArrayList<String>();
            files.add(activity.shareFile.getAbsolutePath());
            QqShareHelper helper = new QqShareHelper();
            helper.init(activity.context);
            helper.shareToQzone((Activity) activity.context, activity.shareTitle, activity.shareDesc, activity.shareUrl, files,
                    activity.shareImageUrl, new HomeEventsShareCompleteListener(HomeEventsFileShareListener.this));
            // closeShare runs as soon as shareToQzone returns, not when the share finishes.
            activity.closeShare();
        }
    }
}
