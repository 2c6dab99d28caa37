package com.norrotix.android.show.util;

/**
 * Signature of the order requests: md5Hex of the order id, the time and the API secret.
 */
public final class SignUtil {

	public static String sign(String orderId, String time) {
		return Md5Utils.md5Hex(orderId + time + "YOUR_API_SIGN_SECRET");
	}
}
