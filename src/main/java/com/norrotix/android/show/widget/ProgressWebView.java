/*
 * WebView that puts a thin horizontal ProgressBar on top of the page and installs a
 * ProgressChromeClient that holds this view. Scroll changes move the bar so it stays at the top
 * edge.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
	ProgressBar progressBar;

	/**
	 * Only the attribute constructor exists, so the view is created from layout XML.
	 */
	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//绘制进度条
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// Full width (-1), 3 px high, placed at the top-left corner.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 3, 0, 0));
		addView(progressBar);
		setWebChromeClient(new ProgressChromeClient(this));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The bar is a child of the scrolled content, so copying the scroll offsets into its
		// position keeps it pinned to the visible top.
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

}
