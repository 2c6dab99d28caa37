/*
 * Runnable that, when run, shows the soft keyboard for the AddProductPublishActivity's
 * descriptionEdit field.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.KeyboardUtils;

final class DismissLoadingRunnable implements Runnable {
    
    final AddProductPublishActivity activity;
    
    DismissLoadingRunnable(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        KeyboardUtils.showKeyboard(activity.descriptionEdit);
    }
    
}
