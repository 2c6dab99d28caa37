/*
 * Wraps the Tencent SDK for sharing to Qzone. init must run before shareToQzone, which otherwise
 * dereferences a null qzoneShare. init builds the Tencent instance and both share objects once and
 * does not rebuild them on later calls.
 */
package com.norrotix.android.show.other.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public final class QqShareHelper {
  private Tencent tencent;
  private QQShare qqShare;
  private QzoneShare qzoneShare;
  /**
   * Static, so it is set once for every instance, while the share objects belong to each instance.
   */
  private static String appId;
    
  public final void init(Context context) {
    if (appId == null)
      appId = "YOUR_QQ_APP_ID";

    if (appId != null) {
      if (qqShare == null || qzoneShare == null) {
        tencent = Tencent.createInstance(appId, context.getApplicationContext());
        qqShare = new QQShare(context.getApplicationContext(), tencent.getQQToken());
        qzoneShare = new QzoneShare(context.getApplicationContext(), tencent.getQQToken());
      }
    }
  }

  public final void shareToQzone(Activity activity, String title, String summary, String mUrl, ArrayList imgs, String appName, IUiListener listener) {
    Bundle params = new Bundle();
    params.putInt("req_type", 1);
    params.putString("title", title);
    params.putString("summary", summary);
    params.putString("targetUrl", mUrl);
    // imgs goes into the bundle as a string list, so it should hold image URL strings.
    params.putStringArrayList("imageUrl", imgs);
    params.putString("appName", appName);
    qzoneShare.shareToQzone(activity, params, listener);
  }
}
