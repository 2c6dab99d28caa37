/*
 * Checks the look tab's check box when the tab view is clicked; the listener does nothing else.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoLookTabClickListener implements View.OnClickListener {
	final OtherInfoActivity activity;

	OtherInfoLookTabClickListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.lookCheckBox.setChecked(true);
	}
}
