/*
 * Click handler that ends AddProductSelectActivity through finish; unlike SelectConfirmListener,
 * it sets no result.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SelectCancelListener implements View.OnClickListener {
    final AddProductSelectActivity activity;

    SelectCancelListener(AddProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
