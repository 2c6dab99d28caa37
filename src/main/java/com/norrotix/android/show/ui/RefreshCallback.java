package com.norrotix.android.show.ui;

import com.norrotix.android.show.ui.base.ActionCallback;

/**
 * Keeps the select-all checkbox in step after each action.
 */
final class RefreshCallback implements ActionCallback {
    
    final AddProductPublishActivity activity;
    
    RefreshCallback(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.syncSelectAllCheckBox();
    }
    
}
