/*
 * Applies a page title captured by WebTitleChromeClient to the activity's title text on the
 * handler's thread.
 */
package com.norrotix.android.show.ui;

final class WebTitleRunnable implements Runnable {
	final WebTitleChromeClient client;
	private final String title;

	WebTitleRunnable(WebTitleChromeClient client,
			String title) {
		this.client = client;
		this.title = title;
	}

	@Override
	public final void run() {
		this.client.activity.setTitleText(this.title);
	}

}
