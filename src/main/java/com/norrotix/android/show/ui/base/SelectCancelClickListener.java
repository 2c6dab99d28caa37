/*
 * Cancel button of SelectPhotoActivity. It finishes the activity without setting a result, so no
 * selection is returned.
 */
package com.norrotix.android.show.ui.base;

import android.view.View;

final class SelectCancelClickListener implements View.OnClickListener {

    final SelectPhotoActivity activity;

    SelectCancelClickListener(SelectPhotoActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
