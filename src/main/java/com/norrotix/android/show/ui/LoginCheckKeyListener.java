/*
 * Key listener that submits the check code when Enter goes down during the CHECK step.
 */
package com.norrotix.android.show.ui;

import android.view.KeyEvent;
import android.view.View;

final class LoginCheckKeyListener implements View.OnKeyListener {
   final LoginActivity activity;
   LoginCheckKeyListener(LoginActivity activity) {
      this.activity = activity;
   }

   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      boolean handled = false;
      // key down of the Enter key (66)
      if(event.getAction() == 0) {
         handled = false;
         if(keyCode == 66) {
            if(this.activity.state == LoginStep.CHECK) {
               this.activity.submitCheckCode();
            }

            // Enter key-downs are consumed in every step, not only CHECK; other keys and key-ups
            // return false, so normal handling continues.
            handled = true;
         }
      }

      return handled;
   }
}
