/*
 * Receiver for the login-done broadcast: when the "do" extra is true, it resends the request that
 * BaseActivity parked in loginAction, adding the new user's token. In every case it clears and
 * drops the parked action, so a later broadcast can never resend it.
 */
package com.norrotix.android.show.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.util.HttpUtil;

public class LoginReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	public LoginReceiver(BaseActivity baseactivity) {
		activity = baseactivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action is ignored and leaves loginAction as it is.
		if (intent != null && "com.norrotix.android.show.ACTION_LOGIN_TO_DO".equals(intent.getAction())) {
			if (intent.getBooleanExtra("do", false) && activity.loginAction != null
					&& activity.loginAction.params != null) {
				// The token is written into the saved params before the resend, replacing any
				// token they already carry.
				activity.loginAction.params.put("token", ((AppContext) activity.getApplication())
						.getCurrentUser().getToken());
				HttpUtil.getInstance().post(context, activity.loginAction.cancelled, activity.loginAction.url,
						activity.loginAction.params, activity.loginAction.retryListener,
						activity.loginAction.successListener, activity.loginAction.failureListener,
						activity.loginAction.finishListener);
				activity.loginAction.clear();
			} else if (activity.loginAction != null)
				activity.loginAction.clear();
			// Set to null on both branches, so a request is resent at most once.
			activity.loginAction = null;
		}
	}
}
