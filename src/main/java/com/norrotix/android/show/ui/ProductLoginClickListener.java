package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.app.AppContext;

final class ProductLoginClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    ProductLoginClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isLogin = ((AppContext) activity.getApplication()).getCurrentUser().isLoggedIn();
        if (isLogin) {
            // Already logged in, so the order screen opens directly.
            activity.startOrder();
        } else {
            Intent intent = new Intent(activity.context, LoginActivity.class);
            // Request code 254 is what the activity receives back with the login result; 255 is the
            // login that any refused request opens.
            activity.startActivityForResult(intent, 254);
            activity.overridePendingTransition(R.anim.ui_in_right2left, R.anim.ui_out_left2right);
        }
    }
}
