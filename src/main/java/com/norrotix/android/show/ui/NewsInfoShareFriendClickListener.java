/*
 * Share click handler that has the activity build its share bitmap, then passes it to
 * WeChatHelper.shareWebpage.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.other.wechat.WeChatHelper;

final class NewsInfoShareFriendClickListener implements View.OnClickListener
{
    final NewsInfoActivity activity;

    NewsInfoShareFriendClickListener(NewsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.prepareShare();
        // With no bitmap, only a toast is shown; dismissShareDialog runs only after a share call.
        if (this.activity.shareBitmap == null)
        {
            ToastUtils.showToast(this.activity.context, R.string.share_image_failed);
        }
        else
        {
            WeChatHelper.getInstance();
            // This call passes displayTitle as both title and description, and true as the boolean
            // argument; the other WeChatHelper share passes shareTitle and false.
            WeChatHelper.shareWebpage(this.activity.context, this.activity.shareUrl, this.activity.displayTitle, this.activity.displayTitle, this.activity.shareBitmap, true,5,this.activity.news.id);
            this.activity.dismissShareDialog();
        }
    }
}
