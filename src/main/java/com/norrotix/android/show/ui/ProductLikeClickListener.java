package com.norrotix.android.show.ui;

import android.view.View;

final class ProductLikeClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    ProductLikeClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ignored while not interactive. Otherwise it requests the opposite of the like
        // checkbox's current state.
        if (activity.interactive) {
            activity.changeLike(!activity.lookCheckBox.isChecked());
        }
    }
}
