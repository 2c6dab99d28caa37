/*
 * Makes the right box the only checked one of the three. A click on an already checked box does
 * nothing, so a click never clears it.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class BarHomeRightClickListener implements View.OnClickListener {
	final BarHome home;
	BarHomeRightClickListener(BarHome home) {
		this.home = home;
	}

	@Override
	public final void onClick(View v) {
		if(home.checkRight.isChecked() == false) {
			home.checkLeft.setChecked(false);
			home.checkCenter.setChecked(false);
			home.checkRight.setChecked(true);
		}
	}
}
