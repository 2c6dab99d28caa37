/*
 * Rate limit for requesting a verification code: recordAction stores the request time in
 * UserPrefs, and getRemainingWait compares that time with the current clock over a 60-second
 * window.
 */
package com.norrotix.android.show.util;

import android.content.Context;

/**
 * 验证码 60 秒内只能获取一次：记下获取的时间，算出还要等多久。
 */
public final class ActionThrottle {

	private static final long INTERVAL = 60000L;

	public static void recordAction(Context context, ActionType type, long time) {
		UserPrefs.getInstance(context).setUpdateCodeTime(time);
	}

	/**
	 * 还要等的毫秒数，0 表示现在就可以。
	 */
	public static long getRemainingWait(Context context, ActionType type) {
		long passed = System.currentTimeMillis() - UserPrefs.getInstance(context).getUpdateCodeTime();
		// If the last request was 15000 ms ago, the wait is 45000. A negative gap (clock moved
		// back) or one of 60000 ms or more gives 0.
		return passed >= 0 && passed < INTERVAL ? INTERVAL - passed : 0;
	}
}
