package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;

final class NewsInfoPhotosClickListener implements View.OnClickListener
{
    final NewsInfoActivity activity;

    NewsInfoPhotosClickListener(NewsInfoActivity paramActivity)
    {
        this.activity = paramActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        // The gallery only opens with more than one photo; with zero or one, the click does
        // nothing. The whole list goes as "data".
        if (this.activity.news.photos.size() > 1)
        {
            Intent localIntent = new Intent(this.activity.context, ShowPhotosActivity.class);
            localIntent.putParcelableArrayListExtra("data", this.activity.news.photos);
            this.activity.startIntent(localIntent);
            this.activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    }
}
