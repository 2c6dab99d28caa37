/*
 * Click listener that closes the CropPhotoActivity it was built with by calling finish, without
 * setting any result.
 */
package com.norrotix.android.show.ui.base;

import android.view.View;

final class CropCancelClickListener implements View.OnClickListener {

    final CropPhotoActivity activity;

    CropCancelClickListener(CropPhotoActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
