/*
 * WebView client for SetWebViewActivity that keeps navigation inside the WebView and shows the
 * loading dialog while a page loads, posting each dialog change to the activity's handler.
 */
package com.norrotix.android.show.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebPageClient extends WebViewClient {
	final SetWebViewActivity activity;

	WebPageClient(SetWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets the WebView load every link itself instead of handing it to another
		// app.
		return false;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The super call runs first, then the dialog change is queued.
		super.onPageStarted(view, url, favicon);
		this.activity.handler.post(new WebPageStartedRunnable(this));
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		this.activity.handler.post(new WebPageFinishedRunnable(this));
	}

}
