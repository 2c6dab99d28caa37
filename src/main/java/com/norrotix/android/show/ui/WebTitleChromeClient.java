/*
 * Chrome client that posts each page title the WebView reports to SetWebViewActivity's handler,
 * which sets it as the screen title.
 */
package com.norrotix.android.show.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebTitleChromeClient extends WebChromeClient {
	final SetWebViewActivity activity;

	WebTitleChromeClient(SetWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		this.activity.handler.post(new WebTitleRunnable(this, title));
	}

}
