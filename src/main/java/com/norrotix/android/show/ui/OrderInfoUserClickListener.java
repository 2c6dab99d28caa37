/*
 * Opens the user screen for the UserInfo stored as the clicked view's tag; a tag of another type
 * makes the cast throw.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.bean.UserInfo;

final class OrderInfoUserClickListener implements View.OnClickListener {
	final OrderInfoActivity activity;

	OrderInfoUserClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.openUserInfo((UserInfo) view.getTag());
	}
}
