/*
 * Closes SearchMoreActivity when its close button is clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SearchMoreCloseClickListener implements View.OnClickListener {
	final SearchMoreActivity activity;

	SearchMoreCloseClickListener(SearchMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
