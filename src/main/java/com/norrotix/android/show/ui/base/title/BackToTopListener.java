/*
 * On click, returns the grid to its top through resetToTop and then refreshes the adapter so the
 * items redraw.
 */
package com.norrotix.android.show.ui.base.title;

import android.view.View;

/**
 * 回到顶部
 */
final class BackToTopListener implements View.OnClickListener {
	final TitleGridBaseActivity activity;

	BackToTopListener(TitleGridBaseActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.gridView.resetToTop();
		activity.adapter.refresh();
	}
}
