package com.norrotix.android.show.ui.base;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

/**
 * 选择回调方法
 * <p/>
 */
final class SecondaryDialogClickListener implements View.OnClickListener {

    final BaseActivity activity;

    SecondaryDialogClickListener(BaseActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View view) {
        // Same as the primary action listener but calls startSystemCrop. The dialog closes
        // whether or not an image URI exists.
        if (activity.imageUri == null) {
            ToastUtils.showToast(activity.context, R.string.image_not_ready);
        } else {
            BaseActivity.startSystemCrop(activity, activity.imageUri);
        }
        activity.actionDialog.dismiss();
    }
}
