/*
 * Handles the dialog's action button. With no imageUri yet it shows an image_not_ready toast;
 * otherwise it starts the app's crop on that URI. In both cases the dialog is dismissed.
 */
package com.norrotix.android.show.ui.base;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

/**
 * 选择回调方法
 * <p/>
 */
final class DialogActionClickListener implements View.OnClickListener {

	final BaseActivity activity;

	DialogActionClickListener(BaseActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		if (activity.imageUri == null) {
			ToastUtils.showToast(activity.context, R.string.image_not_ready);
		} else {
			BaseActivity.startAppCrop(activity, activity.imageUri);
		}
		activity.actionDialog.dismiss();
	}
}
