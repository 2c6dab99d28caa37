/*
 * Forwards each non-null Message it receives to the owning BaseActivity's handleMessage, so the
 * activity need not subclass Handler itself.
 */
package com.norrotix.android.show.ui.base;

import android.os.Handler;
import android.os.Message;

/**
 * 反弹消息回Activity的Handler的代理
 */
final class ActivityHandler extends Handler {

	final BaseActivity activity;

	ActivityHandler(BaseActivity act) {
		activity = act;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg != null) {
			activity.handleMessage(msg);
		}
	}
}
