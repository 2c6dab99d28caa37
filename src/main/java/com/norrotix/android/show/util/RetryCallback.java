/*
 * Single no-argument hook that ApiResponseHandler stores in RequestHolder on status 2102.
 */
package com.norrotix.android.show.util;

public interface RetryCallback {
	public void onRetry();
}
