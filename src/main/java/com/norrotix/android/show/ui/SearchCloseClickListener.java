/*
 * Closes SearchAllActivity when its close button is clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SearchCloseClickListener implements View.OnClickListener {
    final SearchAllActivity activity;

    SearchCloseClickListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
