// Stand-in for the QQ SDK: share to a QQ chat; the app only constructs it.
package com.tencent.connect.share;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class QQShare {
	public QQShare(Context context, QQToken token) {
	}
}
