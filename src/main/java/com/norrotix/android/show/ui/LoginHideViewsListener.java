package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Animator listener whose b hides both the login and register layouts; a does nothing.
 */
final class LoginHideViewsListener implements com.nineoldandroids.a.b {

    final LoginActivity activity;

    LoginHideViewsListener(LoginActivity paramLoginActivity)
    {
        this.activity = paramLoginActivity;
    }

    @Override
    public final void a(com.nineoldandroids.a.a paramAnimator)
    {
    }

    @Override
    public final void b(com.nineoldandroids.a.a paramAnimator)
    {
        activity.loginLayout.setVisibility(View.INVISIBLE);
        activity.registerLayout.setVisibility(View.INVISIBLE);
    }
}
