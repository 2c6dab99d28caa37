/*
 * Receives the outcome of the QQ login screen. Success moves on to fetching the user profile,
 * while an error or a cancel ends OtherLoginActivity with code -1 and a matching message in the
 * shared resultIntent.
 */
package com.norrotix.android.show.other;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.norrotix.android.show.R;

final class QqLoginListener implements IUiListener {
  final OtherLoginActivity activity;

  QqLoginListener(OtherLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete(Object response) {
    activity.fetchQqUserInfo();
  }

  @Override
  public final void onError(UiError error) {
    activity.resultIntent.putExtra("msg", activity.getString(R.string.qq_error));
    activity.finishWithResult(-1, activity.resultIntent);
  }

  @Override
  public final void onCancel() {
    activity.resultIntent.putExtra("msg", activity.getString(R.string.qq_cancel));
    activity.finishWithResult(-1, activity.resultIntent);
  }
}
