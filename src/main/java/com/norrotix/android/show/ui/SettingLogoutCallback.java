/*
 * When logout finishes, sets the result, logs the user out through AppContext, sends a null intent
 * request through it and closes SetSettingActivity.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.util.FinishCallback;

final class SettingLogoutCallback implements FinishCallback {
	final SetSettingActivity activity;

	SettingLogoutCallback(SetSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		// -1 is Activity.RESULT_OK; it is set before finish so the calling screen receives it.
		this.activity.setResult(-1);
		((AppContext)this.activity.getApplication()).logout();
		((AppContext)this.activity.getApplication()).sendIntentRequest((Intent)null);
		this.activity.finish();
	}

}
