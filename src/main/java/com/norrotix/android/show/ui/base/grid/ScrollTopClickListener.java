/*
 * Scroll-to-top button listener. It resets the grid to its top and refreshes the adapter so the
 * items redraw from the start.
 */
package com.norrotix.android.show.ui.base.grid;

import android.view.View;

/**
 * 移动到顶部
 * <p/>
 */
final class ScrollTopClickListener implements View.OnClickListener {
	final GridBaseActivity activity;

	ScrollTopClickListener(GridBaseActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.gridView.resetToTop();
		activity.adapter.refresh();
	}
}
