/*
 * Click listener that closes the ActionActivity it holds by calling finish, whichever view was
 * clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class ActionFinishListener implements View.OnClickListener {
    
    final ActionActivity activity;
    
    ActionFinishListener(final ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
    
}
