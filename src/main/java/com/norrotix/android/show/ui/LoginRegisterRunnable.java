/*
 * Delayed task that reads the activity's requestPending flag when it runs: true calls setAccount,
 * false calls register.
 */
package com.norrotix.android.show.ui;

final class LoginRegisterRunnable implements Runnable {

    final LoginRegisterClickListener listener;

    LoginRegisterRunnable(LoginRegisterClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        if (listener.activity.requestPending)
            listener.activity.setAccount();
        else
            listener.activity.register();
    }
}
