// Stand-in for the Umeng analytics SDK: analytics is a service that is not rebuilt, so these calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
	private MobclickAgent() {}

	public static void onPageStart(String page) {}

	public static void onPageEnd(String page) {}

	public static void onResume(Context context) {}

	public static void onPause(Context context) {}
}
