/*
 * Moves the brand pager one page forward when clicked, by calling UserInfoBrandActivity.movePage
 * with a step of +1.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class BrandNextClickListener implements View.OnClickListener {
    final UserInfoBrandActivity activity;

    BrandNextClickListener(UserInfoBrandActivity userInfoBrandActivity) {
        this.activity = userInfoBrandActivity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoBrandActivity.movePage(this.activity, 1);
    }
}
