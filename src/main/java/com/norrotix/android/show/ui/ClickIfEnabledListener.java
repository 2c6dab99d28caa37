/*
 * Click listener that starts publishing for an AddProductPublishActivity only while its canPublish
 * flag is true. While the flag is false, clicks do nothing.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class ClickIfEnabledListener implements View.OnClickListener {
    
    final AddProductPublishActivity activity;
    
    ClickIfEnabledListener(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (activity.canPublish) {
            AddProductPublishActivity.startPublish(activity);
        }
    }
    
}
