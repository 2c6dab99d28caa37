package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.OnDataChangedListener;

/**
 * On a data change, resizes the photo grid first, then re-validates the form.
 */
final class RefreshListener implements OnDataChangedListener {
    
    final AddProductPublishActivity activity;
    
    RefreshListener(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChanged() {
        AddProductPublishActivity.resizePhotoGrid(activity);
        activity.updateProductFromForm();
    }
    
}
