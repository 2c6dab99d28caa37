/*
 * Click handler with the same effect as SelectCancelListener: it finishes AddProductSelectActivity
 * and passes no selected photos back.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SelectCloseListener implements View.OnClickListener {
    final AddProductSelectActivity activity;

    SelectCloseListener(AddProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
