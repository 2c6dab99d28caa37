/*
 * Sets the model screen's type to 1 before calling submitModel, so SetModelSuccessCallback later
 * opens the confirm screen.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetModelSelectListener implements View.OnClickListener {
	final SetModelActivity activity;

	SetModelSelectListener(SetModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.type = 1;
		this.activity.submitModel();
	}
}
