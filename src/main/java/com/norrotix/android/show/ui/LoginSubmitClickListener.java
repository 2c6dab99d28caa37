package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Click handler that forwards every click to checkMobile, with no transitioning check.
 */
final class LoginSubmitClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.checkMobile();
    }
}
