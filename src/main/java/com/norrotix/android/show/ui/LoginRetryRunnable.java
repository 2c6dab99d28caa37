/*
 * Runnable whose run calls the activity's sendLoginCode.
 */
package com.norrotix.android.show.ui;

final class LoginRetryRunnable implements Runnable {
   final LoginActivity activity;
   LoginRetryRunnable(LoginActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      this.activity.sendLoginCode();
   }
}
