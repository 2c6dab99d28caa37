/*
 * Takes the server's prepay reply. With a data object it sends a WeChat pay request carrying the
 * prepay id and the order id, and keeps the loading dialog open with a new message. With no data
 * object it closes the dialog and asks the user to refresh.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class OrderInfoPrepayCallback implements SuccessCallback {
	final OrderInfoActivity activity;

	OrderInfoPrepayCallback(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject result, String tag) {
		JSONObject data = result.optJSONObject("data");
		if (data != null) {
			String prepayId = data.optString("prepay_id");
			WeChatHelper.getInstance();
			WeChatHelper.sendPayRequest(activity.context, prepayId, activity.order.orderId);
			activity.loadingDialog.setMessage(activity.getString(R.string.wechat_bind_refresh));
		} else {
			activity.loadingDialog.dismiss();
			ToastUtils.showToast(activity.context, R.string.order_toast_pay_refresh);
		}
	}
}
