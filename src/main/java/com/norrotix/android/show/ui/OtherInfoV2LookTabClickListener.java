/*
 * A click checks the look box, or, if it is already checked, empties the look list and resets its
 * paging state.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoV2LookTabClickListener implements View.OnClickListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2LookTabClickListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		if (activity.lookCheckBox.isChecked()) {
			activity.lookMaxId = "";
			activity.lookList.clear();
			activity.lookAdapter.refresh();
			// Clearing lookLastPage re-arms the look scroll listener, whose next end-of-list event
			// calls loadPage(2).
			activity.lookLastPage = false;
		} else {
			activity.lookCheckBox.setChecked(true);
		}
	}
}
