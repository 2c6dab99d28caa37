package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Retry button. Each click calls getTypeOrdinals, with no other guard.
 */
final class LoginRetryClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginRetryClickListener(LoginActivity paramLoginActivity)
    {
        this.activity = paramLoginActivity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.getTypeOrdinals();
    }
}
