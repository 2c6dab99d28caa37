/*
 * Closes the news info screen by finishing its activity on any click.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class NewsInfoCloseClickListener implements View.OnClickListener
{
    final NewsInfoActivity activity;

    NewsInfoCloseClickListener(NewsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
