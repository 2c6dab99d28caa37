package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.widget.TitleType;

final class HomeEventSearchOpenListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeEventSearchOpenListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The searchMode guard keeps repeated taps from setting the title type again.
        if (!activity.searchMode) {
            activity.searchMode = true;
            // unchecked tabs make leaving search re-check one, which sends the tab its list again
            activity.titleBar.clearChecks();
            activity.titleBar.setTitleMode(TitleType.TITLE_EVENT_SEARCH);
        }
    }
}
