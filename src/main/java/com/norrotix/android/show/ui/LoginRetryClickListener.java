package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Retry button. Each click calls loginWithPassword, with no other guard.
 */
final class LoginRetryClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginRetryClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.loginWithPassword();
    }
}
