/*
 * Sets the confirm screen's sex field to 2, closes the sex dialog and shows the user_sex_2 label,
 * so the stored value and label stay paired.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;

final class SetConfirmNoSkipListener implements View.OnClickListener {
	final SetConfirmActivity activity;

	SetConfirmNoSkipListener(SetConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.sex = 2;
		this.activity.sexDialog.dismiss();
		this.activity.sexText.setText(R.string.user_sex_2);
	}
}
