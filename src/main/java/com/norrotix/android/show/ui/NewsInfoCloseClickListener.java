package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Close button handler that finishes the news detail activity directly.
 */
final class NewsInfoCloseClickListener implements View.OnClickListener
{
    final NewsInfoActivity activity;

    NewsInfoCloseClickListener(NewsInfoActivity paramActivity)
    {
        this.activity = paramActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        activity.finish();
    }
}
