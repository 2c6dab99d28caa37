/*
 * Returns the device's Settings.Secure ANDROID_ID string as read through the context's content
 * resolver.
 */
package com.norrotix.android.show.util;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {
	public static String getAndroidId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId;
	}
}
