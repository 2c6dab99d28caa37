/*
 * Error callback that shows any message as a toast in HomeMeActivity's context, the same as
 * HomeMeMessageCallback, without filtering empty ones.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class HomeMeToastCallback implements ErrorCallback {
   final HomeMeActivity activity;
   HomeMeToastCallback(HomeMeActivity activity) {
      this.activity = activity;
   }

   public final void onError(String message) {
      ToastUtils.showToast(this.activity.context, message);
   }
}
