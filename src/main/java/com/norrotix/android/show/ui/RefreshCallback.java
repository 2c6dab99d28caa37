package com.norrotix.android.show.ui;

import com.norrotix.android.show.ui.base.ActionCallback;

/**
 * Sizes the photo grid once the window first gets focus.
 */
final class RefreshCallback implements ActionCallback {
    
    final AddProductPublishActivity activity;
    
    RefreshCallback(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        AddProductPublishActivity.resizePhotoGrid(activity);
    }
    
}
