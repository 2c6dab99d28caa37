/*
 * Error callback for password login that shows the message as a toast unless it is null or empty,
 * in which case it stays silent.
 */
package com.norrotix.android.show.ui;

import android.text.TextUtils;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class LoginPasswordErrorCallback implements ErrorCallback {
   final LoginActivity activity;
   LoginPasswordErrorCallback(LoginActivity activity) {
      this.activity = activity;
   }

   public final void onError(String message) {
      if(!TextUtils.isEmpty(message)) {
         ToastUtils.showToast(this.activity.context, message);
      }

   }
}
