/*
 * Holds a UserInfoActivity as a SelectableMarker and adds no methods of its own.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.widget.SelectableMarker;

final class BrandPagerListener implements SelectableMarker {
    final UserInfoActivity activity;

    BrandPagerListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }
}
