/*
 * Animator listener that acts only at the end of an animation. There it hides the login activity's
 * checkLayout and then completes the transition. It does the same work as LoginAnimEndListener,
 * plus that hide.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class LoginAnimEndShowListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

    final LoginActivity activity;

    LoginAnimEndShowListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(com.nineoldandroids.animation.Animator animation)
    {
    }

    /**
     * The check layout is hidden first, so finishTransition runs with that layout already
     * invisible.
     */
    @Override
    public final void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
    {
        activity.checkLayout.setVisibility(View.INVISIBLE);
        activity.finishTransition();
    }

    @Override
    public final void onAnimationCancel(com.nineoldandroids.animation.Animator animation)
    {
    }

    @Override
    public final void onAnimationRepeat(com.nineoldandroids.animation.Animator animation)
    {
    }
}
