/*
 * Closes ProductListActivity when its close button is clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class ProductListCloseClickListener implements View.OnClickListener {
    final ProductListActivity activity;

    ProductListCloseClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
