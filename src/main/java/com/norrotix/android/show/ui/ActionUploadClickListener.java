/*
 * Shares the action page to Qzone with a locally saved image when its upload button is clicked.
 * ActionActivity first writes the share image to a file, and the file's absolute path becomes the
 * only entry in the image list handed to QqShareHelper. A fresh helper is created and initialised
 * on every click, and a ShareCompleteCallback built on this listener receives the result.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.qq.QqShareHelper;
import com.norrotix.android.show.util.ToastUtils;

import java.util.ArrayList;

final class ActionUploadClickListener implements View.OnClickListener {
    final ActionActivity activity;

    ActionUploadClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // saveShareFile must set shareFile. If it stays null, only a toast is shown and nothing is
        // shared.
        activity.saveShareFile();
        if (activity.shareFile == null) {
            ToastUtils.showToast(activity.context, R.string.share_file_failed);
        } else {
            // Qzone takes a list of local image paths, so the single saved file is wrapped in a
            // one-element list.
            ArrayList<String> localImageUrls = new ArrayList<>();
            localImageUrls.add(activity.shareFile.getAbsolutePath());
            QqShareHelper helper = new QqShareHelper();
            // init runs before shareToQzone on the same new helper instance; the share call comes
            // after it.
            helper.init(activity.context);
            // The context is cast to Activity, so activity.context must be an Activity or this
            // cast throws ClassCastException.
            helper.shareToQzone((Activity) activity.context, activity.shareTitle,
                    activity.shareDesc, activity.shareUrl, localImageUrls, activity.title, new ShareCompleteCallback(this));
            // The dialog closes once the share request has been started, not when it completes.
            activity.dismissShareDialog();
        }
    }

}
