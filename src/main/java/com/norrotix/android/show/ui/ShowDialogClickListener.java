/*
 * Click listener that shows the AddProductPublishActivity's selectionDialog on every click of any
 * view it is attached to.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {
    
    final AddProductPublishActivity activity;
    
    ShowDialogClickListener(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.selectionDialog.show();
    }
    
}
