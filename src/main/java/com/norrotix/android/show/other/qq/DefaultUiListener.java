/*
 * Implements IUiListener with empty callbacks, for Tencent SDK calls whose outcome is ignored.
 */
package com.norrotix.android.show.other.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class DefaultUiListener implements IUiListener {
  @Override
  public void onComplete(Object arg0) {}
  @Override
  public void onCancel() {}
  @Override
  public void onError(UiError arg0) {}
}
