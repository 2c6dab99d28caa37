/*
 * Closes the news list screen by finishing its activity on any click.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class NewsListCloseClickListener implements View.OnClickListener
{
    final NewsListActivity activity;

    NewsListCloseClickListener(NewsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.finish();
    }
}
