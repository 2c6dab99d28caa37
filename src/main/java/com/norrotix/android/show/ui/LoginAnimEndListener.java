package com.norrotix.android.show.ui;

/**
 * Same as the show variant, but the check layout's visibility is left unchanged.
 */
final class LoginAnimEndListener implements com.nineoldandroids.a.b {

    final LoginActivity activity;

    LoginAnimEndListener(LoginActivity paramLoginActivity)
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
        LoginActivity.access$4300(activity);
    }
}
