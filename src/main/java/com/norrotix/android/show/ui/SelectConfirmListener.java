/*
 * Confirms the photo choice in AddProductSelectActivity. The selection count must be from 1 to
 * limit; otherwise a toast explains the problem and the screen stays open.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

final class SelectConfirmListener implements View.OnClickListener {
    final AddProductSelectActivity activity;

    SelectConfirmListener(AddProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.selectedPhotos.size() <= 0) {
            ToastUtils.showToast(activity.context, R.string.select_photo_empty);
        } else if (activity.selectedPhotos.size() > activity.limit) {
            ToastUtils.showToast(activity.context, activity.getString(R.string.select_photo_max)
                                                 + activity.limit);
        } else {
            Intent intent = new Intent();
            // The selected photos go back under the "data" key with RESULT_OK before finish closes
            // the screen.
            intent.putParcelableArrayListExtra("data", activity.selectedPhotos);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
