package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Close button handler that finishes the news list activity directly.
 */
final class NewsListCloseClickListener implements View.OnClickListener
{
    final NewsListActivity activity;

    NewsListCloseClickListener(NewsListActivity paramNewsListActivity)
    {
        this.activity = paramNewsListActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.activity.finish();
    }
}
