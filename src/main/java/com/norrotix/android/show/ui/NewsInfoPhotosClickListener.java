/*
 * Click handler for the news photos.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;

final class NewsInfoPhotosClickListener implements View.OnClickListener
{
    final NewsInfoActivity activity;

    NewsInfoPhotosClickListener(NewsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // One photo or none makes the click do nothing; with two or more, the full photo list is
        // passed to ShowPhotosActivity as a parcelable list, and the screen slides in from the
        // right.
        if (this.activity.news.photos.size() > 1)
        {
            Intent intent = new Intent(this.activity.context, ShowPhotosActivity.class);
            intent.putParcelableArrayListExtra("data", this.activity.news.photos);
            this.activity.startIntent(intent);
            this.activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    }
}
