/*
 * Click handler that ends DisplayListActivity through finish whenever its view is tapped; the view
 * argument is not used.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class DisplayListCloseListener implements View.OnClickListener {
    final DisplayListActivity activity;

    DisplayListCloseListener(DisplayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
