/*
 * Ends the pull-to-refresh indicator by calling onRefreshComplete on the wrapper when the request
 * reports that it has finished.
 */
package com.norrotix.android.show.ui.base.title;

import com.norrotix.android.show.util.FinishCallback;

final class CompleteHandler implements FinishCallback {
	final TitleGridBaseActivity activity;
	
	CompleteHandler(TitleGridBaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.refreshView.onRefreshComplete();
	}
}
