/*
 * Runs a new combined search in SearchAllActivity when the user submits keywords.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.widget.OnSearchListener;

final class SearchKeywordListener implements OnSearchListener {
    final SearchAllActivity activity;

    SearchKeywordListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String keywords) {
        // The keyword is stored before the search so that the "more" listeners later pass the same
        // text on.
        activity.keyword = keywords;
        SearchAllActivity.startSearch(activity, activity.keyword);
    }
}
