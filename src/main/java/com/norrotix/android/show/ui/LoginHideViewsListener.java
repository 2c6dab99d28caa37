/*
 * The layouts hidden here are fields read from the LoginActivity passed in. Nothing in this
 * listener touches the transitioning flag or calls finishTransition; other listeners do that.
 */
package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Animator listener whose onAnimationEnd hides both the login and register layouts; the other
 * callbacks do nothing.
 */
final class LoginHideViewsListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

    final LoginActivity activity;

    LoginHideViewsListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(com.nineoldandroids.animation.Animator animation)
    {
    }

    @Override
    public final void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
    {
        // INVISIBLE, not GONE, so both layouts keep their space in the parent while hidden.
        activity.loginLayout.setVisibility(View.INVISIBLE);
        activity.registerLayout.setVisibility(View.INVISIBLE);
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
