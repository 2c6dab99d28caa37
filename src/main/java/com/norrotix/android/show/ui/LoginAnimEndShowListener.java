package com.norrotix.android.show.ui;

import android.view.View;

final class LoginAnimEndShowListener implements com.nineoldandroids.a.b {

    final LoginActivity activity;

    LoginAnimEndShowListener(LoginActivity paramLoginActivity)
    {
        this.activity = paramLoginActivity;
    }

    @Override
    public final void a(com.nineoldandroids.a.a paramAnimator)
    {
    }

    /**
     * The check layout is hidden first, so access$4300 runs with that layout already invisible.
     */
    @Override
    public final void b(com.nineoldandroids.a.a paramAnimator)
    {
        activity.checkLayout.setVisibility(View.INVISIBLE);
        LoginActivity.access$4300(activity);
    }
}
