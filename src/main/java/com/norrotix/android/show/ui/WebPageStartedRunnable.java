/*
 * Shows the web loading dialog when a page starts loading.
 */
package com.norrotix.android.show.ui;

final class WebPageStartedRunnable implements Runnable {
	final WebPageClient client;

	WebPageStartedRunnable(WebPageClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		this.client.activity.loadingDialog.show();
	}

}
