/*
 * Makes a click select the centre toggle on its own, clearing left and right. A click on an
 * already checked centre does nothing, so it cannot be switched off.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class BarHomeCenterClickListener implements View.OnClickListener
{
	final BarHome owner;
	
	BarHomeCenterClickListener(BarHome owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (!owner.checkCenter.isChecked()) {
			owner.checkLeft.setChecked(false);
			owner.checkRight.setChecked(false);
			owner.checkCenter.setChecked(true);
		}
	}
}
