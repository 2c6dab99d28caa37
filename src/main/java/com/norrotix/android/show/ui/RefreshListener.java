package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.OnDataChangedListener;

/**
 * On a data change, syncs the select-all checkbox first, then rebinds the activity views.
 */
final class RefreshListener implements OnDataChangedListener {
    
    final AddProductPublishActivity activity;
    
    RefreshListener(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChanged() {
        activity.syncSelectAllCheckBox();
        activity.getTypeOrdinals();
    }
    
}
