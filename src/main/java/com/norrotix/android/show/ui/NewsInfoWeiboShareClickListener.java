/*
 * Click handler that shares the news to Weibo. After prepareShare, it opens WBShareActivity with
 * the news id and share codes as extras, plus a WebpageObject carrying the share data.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;
import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.other.weibo.WBShareActivity;

final class NewsInfoWeiboShareClickListener implements View.OnClickListener
{
    final NewsInfoActivity activity;

    NewsInfoWeiboShareClickListener(NewsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // prepareShare runs before the bitmap check. A null bitmap only shows a toast and skips
        // dismissShareDialog.
        this.activity.prepareShare();
        if (this.activity.shareBitmap == null)
        {
            ToastUtils.showToast(this.activity.context, R.string.share_image_failed);
        } else {
            Intent intent = new Intent(this.activity.context, WBShareActivity.class);
            intent.putExtra("share_type", 5);
            intent.putExtra("share_id", this.activity.news.id);
            intent.putExtra("share_what", 102);
            WebpageObject webpage = new WebpageObject();
            // Each click builds a fresh WebpageObject with a new GUID. The title is displayTitle,
            // the description is shareTitle, the thumbnail is the share bitmap, and the action URL
            // is shareUrl.
            webpage.identify = Utility.generateGUID();
            webpage.title = this.activity.displayTitle;
            webpage.description = this.activity.shareTitle;
            webpage.setThumbImage(this.activity.shareBitmap);
            webpage.actionUrl = this.activity.shareUrl;
            intent.putExtra("data", webpage);
            this.activity.startActivity(intent);
            // Both transition resources are base_slide_remain, so the current screen stays in
            // place while WBShareActivity opens.
            this.activity.overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_remain);

            this.activity.dismissShareDialog();
        }
    }
}
