// Stand-in for the Weibo SDK: plays an installed Weibo that accepts every share. sendRequest
// answers by starting the activity that created the API again (FLAG_ACTIVITY_SINGLE_TOP, so a
// running one gets it in onNewIntent) with ACTION_RESPONSE and EXTRA_ERR_CODE 0 / EXTRA_TRANSACTION
// (the request's); handleWeiboResponse rebuilds the BaseResponse from them and calls onResponse.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class WeiboShareSDK {
	static final String	ACTION_RESPONSE		= "com.sina.weibo.sdk.standin.RESPONSE";
	static final String	EXTRA_ERR_CODE		= "com.sina.weibo.sdk.standin.ERR_CODE";
	static final String	EXTRA_TRANSACTION	= "com.sina.weibo.sdk.standin.TRANSACTION";

	private WeiboShareSDK() {}

	public static IWeiboShareAPI createWeiboAPI(final Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean registerApp() {
				return true;
			}

			@Override
			public boolean isWeiboAppInstalled() {
				return true;
			}

			@Override
			public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
			}

			@Override
			public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
				if (!(context instanceof Activity))
					return false;
				Intent answer = new Intent(ACTION_RESPONSE);
				answer.setClass(context, context.getClass());
				answer.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				answer.putExtra(EXTRA_ERR_CODE, 0);
				answer.putExtra(EXTRA_TRANSACTION, request.transaction);
				context.startActivity(answer);
				return true;
			}

			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				if (intent == null || !ACTION_RESPONSE.equals(intent.getAction()) || !intent.hasExtra(EXTRA_ERR_CODE))
					return false;
				BaseResponse response = new BaseResponse();
				response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
				response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
				handler.onResponse(response);
				return true;
			}
		};
	}
}
