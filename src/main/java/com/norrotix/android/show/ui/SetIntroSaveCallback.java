package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.util.SuccessCallback;

/**
 * Keeps the submitted address parts and copies them into the local profile only after the server
 * accepts the save.
 */
final class SetIntroSaveCallback implements SuccessCallback {
	final SetIntroActivity activity;
	private final String province;
	private final String city;
	private final String district;
	private final String detail;

	SetIntroSaveCallback(SetIntroActivity activity, String province,
			String city, String district, String detail) {
		this.activity = activity;
		this.province = province;
		this.city = city;
		this.district = district;
		this.detail = detail;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		// The profile is written before refreshIntro, so the refresh shows the new address.
		this.activity.currentUser.getProfile().address.province = this.province;
		this.activity.currentUser.getProfile().address.city = this.city;
		this.activity.currentUser.getProfile().address.district = this.district;
		this.activity.currentUser.getProfile().address.detail = this.detail;

		SetIntroActivity.refreshIntro(this.activity);
		this.activity.finish();
	}
}
