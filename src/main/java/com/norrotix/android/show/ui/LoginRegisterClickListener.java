/*
 * Click handler for the register button. Clicks are ignored while a transition runs; otherwise it
 * hides the keyboard and schedules LoginRegisterRunnable.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.util.KeyboardUtils;

final class LoginRegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.transitioning == false)
        {
            KeyboardUtils.hideKeyboard(activity.mobileInput);
            // The choice between setAccount and register is made when the runnable runs, so
            // requestPending is read 300 ms after the click.
            activity.handler.postDelayed(new LoginRegisterRunnable(this), 300L);
        }
    }
}
