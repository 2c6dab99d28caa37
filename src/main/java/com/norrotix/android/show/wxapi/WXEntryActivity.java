/*
 * Receives callbacks from the WeChat SDK and turns them into app actions. onCreate hands the
 * launching intent to the IWXAPI from WeChatHelper, and the API then calls onReq or onResp on this
 * activity. onReq handles a message opened from WeChat: it reads a JSON object with integer keys
 * type and id from the message's extInfo and opens the product, user or news screen. onResp starts
 * ShareService or sends an app-private login broadcast, depending on the response type. Both
 * callbacks finish the activity at the end.
 */
package com.norrotix.android.show.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.app.AppStart;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.service.ShareType;
import com.norrotix.android.show.ui.NewsInfoActivity;
import com.norrotix.android.show.ui.ProductInfoActivity;
import com.norrotix.android.show.ui.UserInfoActivity;

import org.json.JSONObject;

/**
 * 微信分享回调的页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_plain);
		context = this;
		WeChatHelper.getInstance();
		api = WeChatHelper.getApi(this);
		// handleIntent is what makes onReq or onResp run. context must already be set, because
		// both callbacks use it.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Request types other than these two do nothing here and only reach finish().
		switch (req.getType()) {
			case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
				ToastUtils.showToast(context, R.string.sdk_wx_getmessage_from_wx);
				break;
			case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
				try {
					// A wrong cast, a null or malformed extInfo, or a missing type or id key
					// throws, and control moves to the catch block below.
					ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
					WXAppExtendObject obj = (WXAppExtendObject) showReq.message.mediaObject;
					// For example, extInfo {"type":2,"id":15} opens ProductInfoActivity with a
					// ViewProduct whose id is 15, passed as extra "info".
					JSONObject json = new JSONObject(obj.extInfo);
					int type = json.getInt("type");
					int id = json.getInt("id");
					Intent intent = new Intent();
					switch (type) {
						case 2: // product
							intent.setClass(context, ProductInfoActivity.class);
							
							ViewProduct product = new ViewProduct();
							product.id = id;
							intent.putExtra("info", product);
							break;
						case 1: // user profile
							intent.setClass(context, UserInfoActivity.class);
							intent.putExtra("info", new UserInfo(id));
							break;
						case 3: // news
							intent.setClass(context, NewsInfoActivity.class);
							intent.putExtra("show_type", 1);
							intent.putExtra("id", id);
							break;
						default:
							// An unknown type gets AppStart as its target only when AppContext
							// reports no activities.
							if (!((AppContext) getApplication()).hasActivities()) {
								intent.setClass(context, AppStart.class);
							}
							break;
					}
					startActivity(intent);
				} catch (Exception e) {
					// If anything fails, the app is opened at AppStart, but only when AppContext
					// reports no running activities.
					if (!((AppContext) getApplication()).hasActivities()) {
						Intent intent = new Intent(context, AppStart.class);
						startActivity(intent);
					}
				}
				break;
		}
		// Runs for every request type, so this activity never stays open after onReq.
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		// Type 2 responses start ShareService and type 1 responses send the login broadcast; any
		// other type is only finished.
		int type = resp.getType();
		if (type == 2) {
			// Only errCode 0 leads to ShareService; every other code is dropped.
			if (resp.errCode == 0) {
				String transaction = resp.transaction;
				// The transaction must be JSON with integer keys id, what and where. For example,
				// {"id":7,"what":1,"where":2} becomes ShareType(7,1,2). A parse error is
				// swallowed, and nothing is started.
				if (!TextUtils.isEmpty(transaction)) {
					try {
						JSONObject json = new JSONObject(transaction);
						Intent intent = new Intent(context, ShareService.class);
						intent.putExtra("data", new ShareType(json.getInt("id"), json.getInt("what"), json.getInt("where")));
						startService(intent);
					} catch (Exception e) {
					}
				}
			}
		} else if (type == 1) {
			Intent intent = new Intent("com.norrotix.android.show.ACTION_LOGIN_WEIXIN");
			// Setting the package limits delivery to this app's own receivers.
			intent.setPackage(getPackageName());
			// The raw errCode is passed on, so the receiver can tell success apart from other
			// outcomes.
			intent.putExtra("state", resp.errCode);
			try {
				// If resp is not a SendAuth.Resp, the cast fails and the broadcast goes out
				// without a code extra.
				intent.putExtra("code", ((SendAuth.Resp) resp).code);
			} catch (Exception e) {
			}
			sendBroadcast(intent);
		}
		finish();
		// Called after finish() so that push_up_out animates the closing.
		overridePendingTransition(R.anim.push_up_out, R.anim.push_up_out);
	}
}
