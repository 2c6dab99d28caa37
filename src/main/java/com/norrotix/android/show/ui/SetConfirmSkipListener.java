/*
 * Sets sex to 1, closes the sex dialog and shows the user_sex_1 label, mirroring
 * SetConfirmNoSkipListener, which stores 2 instead.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;

final class SetConfirmSkipListener implements View.OnClickListener {
	final SetConfirmActivity activity;

	SetConfirmSkipListener(SetConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.sex = 1;
		this.activity.sexDialog.dismiss();
		this.activity.sexText.setText(R.string.user_sex_1);
	}
}
