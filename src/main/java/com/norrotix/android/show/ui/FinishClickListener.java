/*
 * Click listener that closes the AddProductPublishActivity it holds by calling finish, regardless
 * of which view was clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    
    final AddProductPublishActivity activity;
    
    FinishClickListener(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
    
}
