package com.norrotix.android.show.ui;

import android.view.View;

final class LoginSmsCodeClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginSmsCodeClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // Every click calls sendSignedSmsCode; unlike the register button, there is no
        // transitioning check.
        activity.sendSignedSmsCode();
    }
}
