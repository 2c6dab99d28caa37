/*
 * Toggles the product grid between collapsed and expanded on click. It flips the helper's
 * collapsed flag, recomputes the grid height for the new state, and updates the count view's
 * visibility and label.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.StaggeredGridHelper;

final class UserInfoProductMoreClickListener implements View.OnClickListener {
    final UserInfoProductActivity activity;
    private final StaggeredGridHelper helper;

    UserInfoProductMoreClickListener(UserInfoProductActivity userInfoProductActivity, StaggeredGridHelper staggeredGridHelper) {
        this.activity = userInfoProductActivity;
        this.helper = staggeredGridHelper;
    }

    @Override
    public final void onClick(View view) {
        this.helper.collapsed = !this.helper.collapsed;
        StaggeredGridHelper.updateHeight(this.activity.context, this.helper.gridView, this.helper.adapter, this.helper.collapsed);
        TextView textView = this.helper.countView;
        // The count view is shown only while the helper reports more rows; 0 is VISIBLE and 8 is
        // GONE.
        int visibility = this.helper.hasMoreRows() ? 0 : 8;
        textView.setVisibility(visibility);
        if (this.helper.collapsed) {
            this.helper.countView.setText(R.string.show_more);
        } else {
            this.helper.countView.setText(R.string.hide_some);
        }
        // requestLayout makes the newly computed height take effect.
        this.helper.gridView.requestLayout();
    }
}
