package com.norrotix.android.show.ui;

final class LoginSendCodeRunnable implements Runnable {

    final LoginSendCodeClickListener listener;

    LoginSendCodeRunnable(LoginSendCodeClickListener paramListener)
    {
        this.listener = paramListener;
    }

    @Override
    public final void run()
    {
        // requestPending is read when this runs, 300 ms after the click, not at click time.
        if (listener.activity.requestPending)
            LoginActivity.access$5300(listener.activity);
        else
            LoginActivity.access$5200(listener.activity);
    }
}
