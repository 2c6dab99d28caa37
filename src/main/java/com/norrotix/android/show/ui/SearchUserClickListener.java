/*
 * Opens the user page for a tapped user result in SearchAllActivity.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.bean.UserInfo;

final class SearchUserClickListener implements View.OnClickListener {
	final SearchAllActivity activity;

	SearchUserClickListener(SearchAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag must hold that row's UserInfo, or the cast throws ClassCastException.
		activity.openUserInfo((UserInfo) v.getTag());
	}
}
