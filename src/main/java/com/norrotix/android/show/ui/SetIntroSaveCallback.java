/*
 * Keeps the four intro values captured when the save request is made. Once the request succeeds,
 * it copies them into the current user's intro, refreshes the app user and closes the screen.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.util.SuccessCallback;

final class SetIntroSaveCallback implements SuccessCallback {
	final SetIntroActivity activity;
	/**
	 * The values are fixed at construction, so edits made after the request is sent do not reach
	 * the stored profile.
	 */
	private final String province;
	private final String city;
	private final String district;
	private final String detail;

	SetIntroSaveCallback(SetIntroActivity activity, String province,
			String city, String district, String detail) {
		this.activity = activity;
		// Parameters map by position: province goes to edu, city to win, district to work and
		// detail to other, so callers must pass them in that order.
		this.province = province;
		this.city = city;
		this.district = district;
		this.detail = detail;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		// The profile is written before refreshAppUser, so the refresh shows the new intro.
		this.activity.currentUser.getInfo().intro.edu = this.province;
		this.activity.currentUser.getInfo().intro.win = this.city;
		this.activity.currentUser.getInfo().intro.work = this.district;
		this.activity.currentUser.getInfo().intro.other = this.detail;

		SetIntroActivity.refreshAppUser(this.activity);
		this.activity.finish();
	}
}
