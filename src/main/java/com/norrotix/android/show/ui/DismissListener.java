/*
 * Dismiss listener that, whenever the dialog closes, shares the product on the
 * AddProductPublishActivity using whatever pendingAction holds at that moment.
 */
package com.norrotix.android.show.ui;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    
    final AddProductPublishActivity activity;
    
    DismissListener(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        activity.shareProduct(activity.pendingAction);
    }
    
}
