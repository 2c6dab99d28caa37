package com.norrotix.android.show.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.widget.LoadingDialog;

/**
 * 应用内网页：地址取 data，没有时取 url；标题先用 title，页面标题到达后换成页面标题。
 */
public class SetWebViewActivity extends TitleBaseActivity {
	/**
	 * Created in onCreate before loadUrl; package-private so same-package classes holding this
	 * activity can reach it.
	 */
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_set_webview);
		setLeftClickListener(new WebFinishClickListener(this));
		String title = getIntent().getStringExtra("title");
		// A missing or empty title leaves the title bar as the base layout set it.
		if (!TextUtils.isEmpty(title)) {
			setTitleText(title);
		}
		String url = getIntent().getStringExtra("data");
		if (TextUtils.isEmpty(url)) {
			// When both extras are missing, url stays null and is passed to loadUrl as it is.
			url = getIntent().getStringExtra("url");
		}
		loadingDialog = new LoadingDialog(context);
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Both clients are attached before loadUrl, so they see the very first page events.
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebTitleChromeClient(this));
		webView.loadUrl(url);
	}

	/**
	 * Messages sent to this activity are dropped; nothing here uses the base handler.
	 */
	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}
}
