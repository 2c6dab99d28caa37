package com.norrotix.android.show.ui;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

final class LoginRegisterKeyListener implements View.OnKeyListener {
   final LoginActivity activity;
   LoginRegisterKeyListener(LoginActivity activity) {
      this.activity = activity;
   }

   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      boolean handled = false;
      // key down of the Enter key (66)
      if(event.getAction() == 0) {
         handled = false;
         if(keyCode == 66) {
            // In either register step, Enter presses registerButton. In any other step the key is
            // still consumed, with no action.
            if(this.activity.state == LoginStep.REGISTER_CAN_SKIP || this.activity.state == LoginStep.REGISTER_NOT_SKIP) {
               // This uses the same API 15 split as LoginKeyListener.
               if(Build.VERSION.SDK_INT > 15) {
                  this.activity.registerButton.callOnClick();
               } else {
                  this.activity.registerButton.performClick();
               }
            }

            handled = true;
         }
      }

      return handled;
   }
}
