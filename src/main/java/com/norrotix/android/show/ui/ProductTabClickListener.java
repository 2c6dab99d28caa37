/*
 * Opens the product's other-info view with argument 0 when this tab is clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class ProductTabClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    ProductTabClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openOtherInfo(0);
    }
}
