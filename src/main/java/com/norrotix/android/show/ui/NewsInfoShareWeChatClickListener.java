/*
 * Click handler that shares the news to Qzone through QqShareHelper, not through WeChatHelper. The
 * activity first writes its share file.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.other.qq.QqShareHelper;

import java.util.ArrayList;

final class NewsInfoShareWeChatClickListener implements View.OnClickListener
{
    final NewsInfoActivity activity;

    NewsInfoShareWeChatClickListener(NewsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.prepareShareFile();
        // prepareShareFile runs before the shareFile check. A null file shows a toast and skips the
        // share and dismissShareDialog.
        if (this.activity.shareFile == null)
        {
            ToastUtils.showToast(this.activity.context, R.string.share_file_failed);
        } else {
            ArrayList imageUrls = new ArrayList();
            // The list holds only the one local image path, taken from shareFile.
            imageUrls.add(this.activity.shareFile.getAbsolutePath());
            QqShareHelper qqShareHelper = new QqShareHelper();
            qqShareHelper.init(this.activity.context);
            // The context is cast to Activity, so it must be one here. On completion,
            // NewsInfoShareCompleteListener starts ShareService.
            qqShareHelper.shareToQzone((Activity)this.activity.context, this.activity.displayTitle, this.activity.shareTitle, this.activity.shareUrl, imageUrls, this.activity.shareText, new NewsInfoShareCompleteListener(this));
            this.activity.dismissShareDialog();
        }
    }
}
