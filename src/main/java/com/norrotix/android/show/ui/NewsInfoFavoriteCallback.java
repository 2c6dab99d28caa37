/*
 * Success callback for a favorite or unfavorite request. It shows the server message, sets the
 * checkbox to the requested state, then moves the stored favorite count and the praise count
 * label. The favorited flag, fixed when the callback is built, picks the direction.
 */
package com.norrotix.android.show.ui;

import android.widget.TextView;

import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class NewsInfoFavoriteCallback implements SuccessCallback
{
    private final boolean favorited;
    final NewsInfoActivity activity;

    NewsInfoFavoriteCallback(NewsInfoActivity activity, boolean favorited)
    {
        this.activity = activity;
        this.favorited = favorited;
    }

    @Override
    public final void onSuccess(JSONObject response, String msg)
    {
        ToastUtils.showToast(this.activity.context, msg);
        // The checkbox is changed only here, after success, so a failed request leaves it as it
        // was.
        this.activity.favoriteCheck.setChecked(this.favorited);
        TextView countText;
        StringBuilder builder;
        int i;
        if (this.favorited)
        {
            // On success, favoriteCount and its label move by one in the requested direction.
            this.activity.news.favoriteCount = (1 + this.activity.news.favoriteCount);
            countText = this.activity.praiseCountText;
            builder = new StringBuilder();
            i = this.activity.news.favoriteCount;
            countText.setText(builder.append(i).toString());
        } else {
            this.activity.news.favoriteCount = (-1 + this.activity.news.favoriteCount);
            countText = this.activity.praiseCountText;
            builder = new StringBuilder();
            // Only the label is clamped. Unfavoriting from 0 stores -1 in favoriteCount, but the
            // label shows "0".
            if (this.activity.news.favoriteCount < 0) {
                i = 0;
            } else {
                i = this.activity.news.favoriteCount;
            }
            countText.setText(builder.append(i).toString());
        }
    }
}
