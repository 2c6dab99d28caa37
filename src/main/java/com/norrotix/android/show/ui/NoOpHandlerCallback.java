/*
 * Handler callback that handles no message: returning false lets the Handler's own handleMessage
 * run.
 */
package com.norrotix.android.show.ui;

import android.os.Handler;
import android.os.Message;

final class NoOpHandlerCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message msg) {
        return false;
    }
}
