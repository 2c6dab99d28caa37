/*
 * Animator listener that calls finishTransition on the login activity when an animation ends. The
 * start, cancel and repeat callbacks are empty, so the end callback is the only place this
 * listener does any work.
 */
package com.norrotix.android.show.ui;

final class LoginAnimEndListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

    final LoginActivity activity;

    LoginAnimEndListener(LoginActivity activity)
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
