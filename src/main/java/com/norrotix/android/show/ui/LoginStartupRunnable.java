/*
 * Runnable whose run calls the activity's checkLoginState, so the check happens only when the
 * runnable is executed.
 */
package com.norrotix.android.show.ui;

final class LoginStartupRunnable implements Runnable {
   final LoginActivity activity;
   LoginStartupRunnable(LoginActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      this.activity.checkLoginState();
   }
}
