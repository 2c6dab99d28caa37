/*
 * Receives a readable failure message from ApiResponseHandler's error paths.
 */
package com.norrotix.android.show.util;

public interface ErrorCallback {
	public void onError(String description);
}
