/*
 * Share click handler. It first has the activity build its share bitmap, then hands the share URL,
 * display title, share title and bitmap to WeChatHelper.shareWebpage.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.other.wechat.WeChatHelper;

final class NewsInfoShareClickListener implements View.OnClickListener
{
    final NewsInfoActivity activity;

    NewsInfoShareClickListener(NewsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // prepareShare runs before the bitmap check. A null shareBitmap only shows a toast and
        // skips both the share and dismissShareDialog.
        this.activity.prepareShare();
        if (this.activity.shareBitmap == null)
        {
            ToastUtils.showToast(this.activity.context, R.string.share_image_failed);
        } else {
            WeChatHelper.getInstance();
            // Unlike the friend share, this call passes shareTitle as the description and false as
            // the boolean argument.
            WeChatHelper.shareWebpage(this.activity.context, this.activity.shareUrl, this.activity.displayTitle, this.activity.shareTitle, this.activity.shareBitmap, false,5,this.activity.news.id);
            this.activity.dismissShareDialog();
        }
    }
}
