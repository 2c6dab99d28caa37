/*
 * Posted by LoginCheckCallback when no mobile is found; it sets the login activity's state to
 * REGISTER_NOT_SKIP.
 */
package com.norrotix.android.show.ui;

final class LoginShowRegisterRunnable implements Runnable {
   final LoginCheckCallback checkCallback;
   LoginShowRegisterRunnable(LoginCheckCallback checkCallback) {
      this.checkCallback = checkCallback;
   }

   public final void run() {
      this.checkCallback.activity.setState(LoginStep.REGISTER_NOT_SKIP);
   }
}
