/*
 * Error callback for HomeEventsActivity that shows the received message as a toast in the
 * activity's context, with no other handling of it.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class HomeEventsSubscribeErrorHandler implements ErrorCallback {
   final HomeEventsActivity activity;
   HomeEventsSubscribeErrorHandler(HomeEventsActivity activity) {
      this.activity = activity;
   }

   public final void onError(String message) {
      ToastUtils.showToast(this.activity.context, message);
   }
}
