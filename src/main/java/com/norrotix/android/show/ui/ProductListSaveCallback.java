/*
 * After the product list is saved, sends message 103 to the activity's handler and broadcasts an
 * intent with a fixed refresh action.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class ProductListSaveCallback implements SuccessCallback {
	final SetProductListActivity activity;

	ProductListSaveCallback(SetProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String msg) {
		this.activity.handler.sendEmptyMessage(103);
		this.activity.sendBroadcast(new Intent("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH"));
	}

}
