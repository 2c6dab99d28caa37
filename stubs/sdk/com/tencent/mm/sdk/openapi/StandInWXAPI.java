// Stand-in for the WeChat SDK: plays an installed WeChat. sendReq answers by starting the app's
// <package>.wxapi.WXEntryActivity (sign-in, share) or WXPayEntryActivity (pay) with the answer in
// the EXTRA_* extras below; handleIntent rebuilds the answer from them and hands it to the handler.
// Sign-in answers errCode 0 with the request's state and a fresh code, "<account>.<random>" for
// this install's WeChat account (the OAuth host reads the account from it); a share answers
// errCode 0; a payment answers unpaid (errCode -2) unless a test set PayStandIn.answerPaid(true).
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.modelpay.PayStandIn;

import java.util.UUID;

final class StandInWXAPI implements IWXAPI {
	static final String		EXTRA_COMMAND		= "com.tencent.mm.sdk.standin.COMMAND";
	static final String		EXTRA_ERR_CODE		= "com.tencent.mm.sdk.standin.ERR_CODE";
	static final String		EXTRA_TRANSACTION	= "com.tencent.mm.sdk.standin.TRANSACTION";
	static final String		EXTRA_CODE			= "com.tencent.mm.sdk.standin.CODE";
	static final String		EXTRA_STATE			= "com.tencent.mm.sdk.standin.STATE";
	static final String		EXTRA_EXT_DATA		= "com.tencent.mm.sdk.standin.EXT_DATA";
	static final String		EXTRA_EXT_INFO		= "com.tencent.mm.sdk.standin.EXT_INFO";

	private static final int	ERR_USER_CANCEL	= -2;

	private final Context	context;

	StandInWXAPI(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		return true;
	}

	@Override
	public boolean isWXAppInstalled() {
		return true;
	}

	@Override
	public boolean openWXApp() {
		// Opens nothing and reports success; the real SDK launches WeChat.
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		String entry = "WXEntryActivity";
		Intent answer = new Intent();
		answer.putExtra(EXTRA_COMMAND, req.getType());
		answer.putExtra(EXTRA_TRANSACTION, req.transaction);
		if (req instanceof SendAuth.Req) {
			answer.putExtra(EXTRA_ERR_CODE, 0);
			answer.putExtra(EXTRA_CODE, account() + "." + UUID.randomUUID().toString().replace("-", ""));
			answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
		} else if (req instanceof SendMessageToWX.Req) {
			answer.putExtra(EXTRA_ERR_CODE, 0);
		} else if (req instanceof PayReq) {
			entry = "WXPayEntryActivity";
			answer.putExtra(EXTRA_ERR_CODE, PayStandIn.answersPaid() ? 0 : ERR_USER_CANCEL);
			answer.putExtra(EXTRA_EXT_DATA, ((PayReq) req).extData);
		} else {
			// Request types other than sign-in, share and pay start nothing and report failure.
			return false;
		}
		String pkg = context.getPackageName();
		answer.setClassName(pkg, pkg + ".wxapi." + entry);
		// Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
		// on Android, so application or service contexts need the flag.
		if (!(context instanceof Activity))
			answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(answer);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(EXTRA_COMMAND))
			return false;
		int command = intent.getIntExtra(EXTRA_COMMAND, 0);
		if (command == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
			WXAppExtendObject object = new WXAppExtendObject();
			object.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
			ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
			req.message = new WXMediaMessage(object);
			handler.onReq(req);
			return true;
		}

		BaseResp resp;
		switch (command) {
		case ConstantsAPI.COMMAND_SENDAUTH:
			SendAuth.Resp auth = new SendAuth.Resp();
			auth.code = intent.getStringExtra(EXTRA_CODE);
			auth.state = intent.getStringExtra(EXTRA_STATE);
			resp = auth;
			break;
		case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
			resp = new SendMessageToWX.Resp();
			break;
		case ConstantsAPI.COMMAND_PAY_BY_WX:
			PayResp pay = new PayResp();
			pay.extData = intent.getStringExtra(EXTRA_EXT_DATA);
			resp = pay;
			break;
		// An unknown command number gives false and calls no handler method.
		default:
			return false;
		}
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
		resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
		handler.onResp(resp);
		return true;
	}

	// this install's WeChat account, made once
	private String account() {
		android.content.SharedPreferences prefs = context.getSharedPreferences("wechat_standin", Context.MODE_PRIVATE);
		String account = prefs.getString("account", null);
		if (account == null) {
			account = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
			prefs.edit().putString("account", account).commit();
		}
		return account;
	}
}
