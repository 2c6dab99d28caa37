package com.norrotix.android.show.ui;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

final class LoginKeyListener implements View.OnKeyListener {
   final LoginActivity activity;
   LoginKeyListener(LoginActivity activity) {
      this.activity = activity;
   }

   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      boolean handled = false;
      // key down of the Enter key (66)
      if(event.getAction() == 0) {
         handled = false;
         if(keyCode == 66) {
            // Enter presses loginButton only in the LOGIN step, but the key is consumed in any
            // step.
            if(this.activity.state == LoginStep.LOGIN) {
               // callOnClick is used only above API 15; older versions fall back to performClick.
               if(Build.VERSION.SDK_INT > 15) {
                  this.activity.loginButton.callOnClick();
               } else {
                  this.activity.loginButton.performClick();
               }
            }

            handled = true;
         }
      }

      return handled;
   }
}
