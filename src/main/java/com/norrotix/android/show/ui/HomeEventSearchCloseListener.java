/*
 * Leaves search mode on HomeActivity: when searchMode is set, it is cleared and the title bar goes
 * back to TITLE_EVENT_SHOW; a tap outside search mode does nothing.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.widget.TitleType;

final class HomeEventSearchCloseListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeEventSearchCloseListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.searchMode) {
            activity.searchMode = false;
            activity.titleBar.setTitleMode(TitleType.TITLE_EVENT_SHOW);
        }
    }
}
