/*
 * Mirrors WebView load progress on the owning ProgressWebView's bar: values below 100 show the bar
 * with that value, and 100 hides it.
 */
package com.norrotix.android.show.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页加载进度显示在 ProgressWebView 顶部的进度条上，加载完隐藏。
 */
final class ProgressChromeClient extends WebChromeClient {
	final ProgressWebView webView;

	ProgressChromeClient(ProgressWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			webView.progressBar.setVisibility(View.GONE);
		} else {
			webView.progressBar.setVisibility(View.VISIBLE);
			webView.progressBar.setProgress(newProgress);
		}
		// The base class still gets every progress update after the bar is adjusted.
		super.onProgressChanged(view, newProgress);
	}
}
