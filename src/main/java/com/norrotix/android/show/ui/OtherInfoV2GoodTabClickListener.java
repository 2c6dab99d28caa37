/*
 * A click checks the good box, or, if it is already checked, empties the good list and resets its
 * paging state.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoV2GoodTabClickListener implements View.OnClickListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2GoodTabClickListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		if (activity.goodCheckBox.isChecked()) {
			activity.goodMaxId = "";
			activity.goodList.clear();
			activity.goodAdapter.refresh();
			// Clearing goodLastPage re-arms the good scroll listener, whose next end-of-list event
			// calls loadPage(1).
			activity.goodLastPage = false;
		} else {
			activity.goodCheckBox.setChecked(true);
		}
	}
}
