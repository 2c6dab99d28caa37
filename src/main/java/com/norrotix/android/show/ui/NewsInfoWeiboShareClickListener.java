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

    NewsInfoWeiboShareClickListener(NewsInfoActivity paramActivity)
    {
        this.activity = paramActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        // prepareShare runs before the bitmap check. A null bitmap only shows a toast and skips
        // getTypeOrdinals.
        this.activity.prepareShare();
        if (this.activity.shareBitmap == null)
        {
            ToastUtils.showToast(this.activity.context, R.string.share_image_failed);
        } else {
            Intent localIntent = new Intent(this.activity.context, WBShareActivity.class);
            // The Weibo screen receives share_type 5, the news id and share_what 102, plus the
            // webpage object as "data".
            localIntent.putExtra("share_type", 5);
            localIntent.putExtra("share_id", this.activity.news.id);
            localIntent.putExtra("share_what", 102);
            WebpageObject localWebpageObject = new WebpageObject();
            // A new GUID on each click gives every webpage object its own identify value.
            localWebpageObject.identify = Utility.generateGUID();
            localWebpageObject.title = this.activity.displayTitle;
            localWebpageObject.description = this.activity.shareTitle;
            localWebpageObject.setThumbImage(this.activity.shareBitmap);
            localWebpageObject.actionUrl = this.activity.shareUrl;
            localIntent.putExtra("data", localWebpageObject);
            this.activity.startActivity(localIntent);
            // The same animation resource is used for both enter and exit.
            this.activity.overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_remain);

            this.activity.getTypeOrdinals();
        }
    }
}
