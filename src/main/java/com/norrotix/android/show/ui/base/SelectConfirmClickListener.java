/*
 * Confirm button of SelectPhotoActivity. It checks the selection count against maxSelect and, when
 * the count is in range, returns the selected photos to the caller and closes.
 */
package com.norrotix.android.show.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

/**
 * 点击确定后的回调方法
 */
final class SelectConfirmClickListener implements View.OnClickListener {
    final SelectPhotoActivity activity;

    SelectConfirmClickListener(SelectPhotoActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View view) {
        // Zero selected photos shows the empty-selection toast. More than maxSelect shows the
        // prefix text followed by the limit, e.g. prefix + 9. Otherwise the list goes back under
        // the "data" extra with RESULT_OK.
        if (activity.selectedPhotos.size() <= 0) {
            ToastUtils.showToast(activity.context,
                    R.string.select_pic_toast_empty);
        } else if (activity.selectedPhotos.size() > activity.maxSelect) {
            ToastUtils.showToast(activity.context,
                    activity.getString(R.string.select_pic_toast_prefix)
                            + activity.maxSelect);
        } else {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data",
                    activity.selectedPhotos);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
