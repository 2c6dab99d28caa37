/*
 * Toggles the product favourite in ProductInfoActivity on click. It requests the opposite of the
 * checkbox's current state, and it does so only while the activity's interactive flag is set.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class ProductFavoriteClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    ProductFavoriteClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.interactive) {
            // The box is not flipped here; ProductLikeCallback sets favoriteCheckBox only after a
            // successful reply.
            activity.changeFavorite(!activity.favoriteCheckBox.isChecked());
        }
    }
}
