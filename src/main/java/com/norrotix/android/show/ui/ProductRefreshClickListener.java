package com.norrotix.android.show.ui;

import android.view.View;

final class ProductRefreshClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    ProductRefreshClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click calls toggleBars; this listener does no throttling.
        activity.toggleBars();
    }
}
