/*
 * Opens the product's share menu when its button is clicked, by calling show on the activity's
 * shareMenu.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class ProductInfoDialogClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    ProductInfoDialogClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareMenu.show();
    }
}
