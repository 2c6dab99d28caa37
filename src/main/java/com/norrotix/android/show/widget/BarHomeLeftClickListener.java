/*
 * Selects the left toggle on its own by checking it and then clearing centre and right. A click
 * while it is already checked does nothing, so it stays on.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class BarHomeLeftClickListener implements View.OnClickListener
{
	@Override
	public void onClick(View v) {
		if (!owner.checkLeft.isChecked()) {
			owner.checkLeft.setChecked(true);
			owner.checkCenter.setChecked(false);
			owner.checkRight.setChecked(false);
		}
	}

	final BarHome owner;
	
	BarHomeLeftClickListener(BarHome owner) {
		this.owner = owner;
	}
}
