/*
 * Posted by LoginCheckCallback when a mobile is found; it switches the login activity to the LOGIN
 * step.
 */
package com.norrotix.android.show.ui;

final class LoginShowLoginRunnable implements Runnable {
   final LoginCheckCallback checkCallback;
   LoginShowLoginRunnable(LoginCheckCallback checkCallback) {
      this.checkCallback = checkCallback;
   }

   public final void run() {
      this.checkCallback.activity.setState(LoginStep.LOGIN);
   }
}
