/*
 * Click handler whose only action is the activity's openSetModel, the same call the login success
 * callbacks end with.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class LoginLaterClickListener implements View.OnClickListener {
   final LoginActivity activity;
   LoginLaterClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.openSetModel();
   }
}
