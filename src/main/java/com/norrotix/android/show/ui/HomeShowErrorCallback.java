/*
 * Error callback that shows the message as a toast in HomeShowActivity's context; empty messages
 * are not filtered out here.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class HomeShowErrorCallback implements ErrorCallback {
   final HomeShowActivity activity;
   HomeShowErrorCallback(HomeShowActivity activity) {
      this.activity = activity;
   }

   public final void onError(String message) {
      ToastUtils.showToast(this.activity.context, message);
   }
}
