package com.norrotix.android.show.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback that leaves every message to the handler itself.
 */
final class NoOpHandlerCallback implements Handler.Callback {

	@Override
	public final boolean handleMessage(Message msg) {
		return false;
	}
}
