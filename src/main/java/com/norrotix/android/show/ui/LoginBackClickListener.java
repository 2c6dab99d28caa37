/*
 * Click handler that makes a tap on its view act like the back key, by calling the activity's
 * onBackPressed.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class LoginBackClickListener implements View.OnClickListener {
   final LoginActivity activity;
   LoginBackClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
