/*
 * Invoked by ApiResponseHandler when each request finishes, success or failure.
 */
package com.norrotix.android.show.util;

public interface FinishCallback {
	public void onFinish();
}
