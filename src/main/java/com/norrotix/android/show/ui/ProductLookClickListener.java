package com.norrotix.android.show.ui;

import android.view.View;

final class ProductLookClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    ProductLookClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ignored while not interactive. Otherwise it requests the opposite of the look
        // checkbox's current state.
        if (activity.interactive) {
            activity.changeLook(!activity.lookCheckBox.isChecked());
        }
    }
}
