/*
 * Click handler for the favorite button. Clicks do nothing until ready is true.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class NewsInfoFavoriteClickListener implements View.OnClickListener
{
    final NewsInfoActivity activity;

    NewsInfoFavoriteClickListener(NewsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Requests the opposite of the current state; for example, a checked box sends a request
        // to unfavorite.
        if (this.activity.ready)
            this.activity.requestFavorite(!this.activity.favoriteCheck.isChecked());
    }
}
