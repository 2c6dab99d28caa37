/*
 * Passes a click straight to UserInfoBrandActivity.retryLoad for the activity given at
 * construction.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class BrandRetryClickListener implements View.OnClickListener {
    final UserInfoBrandActivity activity;

    BrandRetryClickListener(UserInfoBrandActivity userInfoBrandActivity) {
        this.activity = userInfoBrandActivity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoBrandActivity.retryLoad(this.activity);
    }
}
