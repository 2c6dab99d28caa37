/*
 * Dismisses the web loading dialog when a page finishes, but only if the dialog is showing.
 */
package com.norrotix.android.show.ui;

final class WebPageFinishedRunnable implements Runnable {
	final WebPageClient client;

	WebPageFinishedRunnable(WebPageClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		if (this.client.activity.loadingDialog.isShowing()) {
			this.client.activity.loadingDialog.dismiss();
		}
	}

}
