// Stand-in for the WeChat SDK: hands out the stand-in IWXAPI, which plays an installed WeChat
// that answers each request at once through the app's wxapi entry activities.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;

public final class WXAPIFactory {
	private WXAPIFactory() {}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StandInWXAPI(context);
	}

	/**
	 * The stand-in's way to play "WeChat opened a message": an Intent to start target (normally
	 * the app's wxapi.WXEntryActivity) that handleIntent turns into a ShowMessageFromWX.Req whose
	 * message.mediaObject is a WXAppExtendObject carrying extInfo.
	 */
	public static Intent showMessageIntent(Context context, Class<?> target, String extInfo) {
		Intent intent = new Intent(context, target);
		intent.putExtra(StandInWXAPI.EXTRA_COMMAND, ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX);
		intent.putExtra(StandInWXAPI.EXTRA_EXT_INFO, extInfo);
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
}
