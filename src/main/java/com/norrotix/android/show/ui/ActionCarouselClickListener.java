/*
 * Click handler that reads the ViewCarousel stored as the clicked view's tag and asks
 * ActionActivity to open it.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.norrotix.android.show.bean.ViewCarousel;

final class ActionCarouselClickListener implements OnClickListener {
	final ActionActivity activity;

	ActionCarouselClickListener(ActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The view's tag must hold a ViewCarousel, or this cast fails.
		ViewCarousel carousel = (ViewCarousel)v.getTag();
		this.activity.openCarousel(carousel);
	}

}
