package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Login button (btn_login). Each click calls loginWithPassword, with no other guard.
 */
final class LoginPasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginPasswordClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.loginWithPassword();
    }
}
