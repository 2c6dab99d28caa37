/*
 * Error callback for HomeMeActivity that shows the message as a toast in the activity's context,
 * without skipping empty messages.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class HomeMeMessageCallback implements ErrorCallback {
   final HomeMeActivity activity;
   HomeMeMessageCallback(HomeMeActivity activity) {
      this.activity = activity;
   }

   public final void onError(String message) {
      ToastUtils.showToast(this.activity.context, message);
   }
}
