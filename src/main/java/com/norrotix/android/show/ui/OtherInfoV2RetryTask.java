package com.norrotix.android.show.ui;

import com.norrotix.android.show.ui.base.ActionCallback;

final class OtherInfoV2RetryTask implements ActionCallback {
	final OtherInfoActivityV2 activity;

	OtherInfoV2RetryTask(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		// A retry reloads the same user in the host, which keeps its id.
		((UserInfoActivity) activity.getParent()).loadUserInfo();
	}
}
