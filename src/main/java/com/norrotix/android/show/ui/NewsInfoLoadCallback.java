/*
 * Success callback for loading a news item. It parses the response's "data" object into a
 * ViewNews.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.bean.ViewNews;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class NewsInfoLoadCallback implements SuccessCallback
{
    final NewsInfoActivity activity;

    NewsInfoLoadCallback(NewsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response, String message)
    {
        ViewNews news = JsonParser.parseNews(response.optJSONObject("data"));
        // On a null parse result it only shows news_load_failed; the previous news and its views
        // stay as they were.
        if (news == null)
        {
            ToastUtils.showToast(this.activity.context, R.string.news_load_failed);
        }
        else
        {
            // The parsed news replaces the activity's copy before refreshViews runs.
            this.activity.news = news;
            this.activity.refreshViews();
        }
    }
}
