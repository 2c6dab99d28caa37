/*
 * Relays WeChat pay results to the rest of the app. The IWXAPI from WeChatHelper parses the
 * launching intent in onCreate, or a later intent in onNewIntent, and calls onResp. onResp
 * broadcasts ACTION_PAY_RESULT to this app only, with the order id taken from extData and the
 * error code, and then closes. Incoming requests are ignored.
 */
package com.norrotix.android.show.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.ui.base.TransparentActivity;

public class WXPayEntryActivity extends TransparentActivity implements IWXAPIEventHandler {
	private IWXAPI api;
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxpay_entry);
		context = this;
		WeChatHelper.getInstance();
		api = WeChatHelper.getApi(this);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent. This step relies on api having been set
		// in onCreate.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// A null response, or a type other than pay, only finishes the activity.
		if (resp != null) {
			if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
				Intent intent = new Intent("com.norrotix.android.show.ACTION_PAY_RESULT");
				intent.setPackage(getPackageName());
				try {
					// If resp is not a PayResp, the cast fails and the broadcast carries no
					// order_id.
					intent.putExtra("order_id", ((PayResp) resp).extData);
				} catch (Exception e) {
				}
				intent.putExtra("code", resp.errCode);
				sendBroadcast(intent);
				if (resp.errCode != 0) {
					int errCode = resp.errCode;
				}
			}
		}
		finish();
	}
}
