/*
 * Runnable that shows the soft keyboard for the view given at construction, through
 * KeyboardUtils.showKeyboard.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.util.KeyboardUtils;

final class LoginHideViewRunnable implements Runnable {
   final LoginActivity activity;
   private final View view;

   LoginHideViewRunnable(LoginActivity activity, View view) {
      this.activity = activity;
      this.view = view;
   }

   public final void run() {
      KeyboardUtils.showKeyboard(this.view);
   }
}
