/*
 * Posts an image or web page to Sina Weibo through the Weibo share SDK, showing a looping
 * animation while it waits. onCreate reads and checks the payload from the launching Intent, calls
 * create() to build and register the API object, and sends one multi-message request. The SDK
 * returns its result by Intent: onNewIntent, or onCreate after the activity is recreated, passes
 * it to handleWeiboResponse, which calls onResponse. On success, onResponse starts ShareService
 * with a ShareType holding the share id, share kind and target 3, then closes the activity.
 */
package com.norrotix.android.show.other.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.norrotix.android.show.R;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.service.ShareType;

public class WBShareActivity extends Activity implements IWeiboHandler.Response {
	/**
	 * Key passed to createWeiboAPI when the API object is built.
	 */
	private static String					APP_KEY					= "YOUR_WEIBO_APP_KEY";
	private Context							context;

	private WebpageObject					webpageData;
	private ImageObject						imageData;

	/**
	 * dataType picks the payload kind, 101 for an image and 102 for a web page; shareId and
	 * shareWhat are only passed on to ShareService after a successful share.
	 */
	private int								dataType, shareId, shareWhat;

	// share target id of Sina Weibo
	private int								shareWhere				= 3;

	private IWeiboShareAPI					weiboApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anim_view);
		context = this;

		// A missing extra yields -1; for dataType that reaches the default case and the activity
		// finishes before any SDK call.
		dataType = getIntent().getIntExtra("share_what", -1);
		shareId = getIntent().getIntExtra("share_id", -1);
		shareWhat = getIntent().getIntExtra("share_type", -1);

		// Rejects an unknown type or a null payload first, so the send methods never receive null.
		switch (dataType) {
		case 101:
			imageData = getIntent().getParcelableExtra("data");
			if (imageData == null) {
				finish();
				return;
			}
			break;

		case 102:
			webpageData = getIntent().getParcelableExtra("data");
			if (webpageData == null) {
				finish();
				return;
			}
			break;

		default:
			finish();
			return;
		}

		((AnimationDrawable) ((ImageView) findViewById(R.id.weibo)).getBackground()).start();

		// Must run before both branches below, since each uses weiboApi.
		create();

		// A recreated activity has already sent its request, so it hands the Intent to the SDK to
		// deliver any response instead of sending a second time.
		if (savedInstanceState != null) {
			weiboApi.handleWeiboResponse(getIntent(), this);
			return;
		}

		switch (dataType) {
		case 101:
			sendImageData(imageData);
			break;

		case 102:
			sendWebpageData(webpageData);
			break;

		default:
			finish();
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// handleWeiboResponse returns false when the Intent carries no Weibo response; the
		// activity then closes with a no-motion transition. When it returns true, onResponse does
		// the closing.
		if (!weiboApi.handleWeiboResponse(intent, this)) {
			finish();
			overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_remain);
		}
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Only code 0 counts as success; any other code closes the activity without reporting the
		// share.
		switch (baseResp.errCode) {
		case 0:
			// shared successfully
			Intent service = new Intent(context, ShareService.class);

			// shareWhere is 3 here, which ShareSenderThread logs as SHARE_WHERE_XL_BLOG.
			service.putExtra("data", new ShareType(shareId, shareWhat, shareWhere));

			startService(service);
			break;
		default:
			break;
		}
		finish();
		overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_remain);
	}

	private void create() {
		// The null check keeps repeated calls from creating or registering a second API object.
		if (weiboApi == null) {
			weiboApi = WeiboShareSDK.createWeiboAPI(context, APP_KEY);
			weiboApi.registerApp();

			// Without the Weibo app installed, the listener shows a share-failed toast if the user
			// cancels the download.
			if (!weiboApi.isWeiboAppInstalled())
				weiboApi.registerWeiboDownloadListener(new WeiboDownloadListener(this));
		}
	}

	private void sendImageData(ImageObject data) {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.imageObject = data;

		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The transaction tag is the current time in milliseconds, written as a decimal string.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		weiboApi.sendRequest(request);
	}

	private void sendWebpageData(WebpageObject data) {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		// A web page goes in mediaObject, while sendImageData fills imageObject.
		weiboMessage.mediaObject = data;

		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		weiboApi.sendRequest(request);
	}
}
