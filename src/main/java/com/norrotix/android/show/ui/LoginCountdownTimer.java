/*
 * Countdown that ticks once per second for the given span. Each tick keeps the send-code button
 * disabled and shows the whole seconds left; on finish the button is enabled again with its
 * default label.
 */
package com.norrotix.android.show.ui;

import android.os.CountDownTimer;

final class LoginCountdownTimer extends CountDownTimer {

    final LoginActivity activity;
    private Object lock;

    public LoginCountdownTimer(LoginActivity activity, long pMillisInFuture)
    {
        super(pMillisInFuture, 1000L);
        this.lock = new Object();
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinised)
    {
        synchronized (this.lock)
        {
            // A null button skips the update; the lock only serialises this timer's own tick and
            // finish calls.
            if (this.activity.sendCodeButton != null)
            {
                this.activity.sendCodeButton.setEnabled(false);
                // Integer division drops the remainder. For example, 59400 ms left shows as "(59)"
                // followed by the rest of the label.
                this.activity.sendCodeButton.setText("(" + millisUntilFinised / 1000L + ")秒后重试");
            }
        }
    }

    @Override
    public final void onFinish()
    {
        synchronized (this.lock)
        {
            if (this.activity.sendCodeButton != null)
            {
                this.activity.sendCodeButton.setEnabled(true);
                this.activity.sendCodeButton.setText("获取验证码");
            }
        }
    }
}
