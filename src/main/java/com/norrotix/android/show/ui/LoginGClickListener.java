package com.norrotix.android.show.ui;

import android.view.View;

final class LoginGClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginGClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // Every click calls sendSignedSmsCode; unlike the send-code button, there is no
        // transitioning check.
        activity.sendSignedSmsCode();
    }
}
