/*
 * Turns a successful product reply into a ViewProduct parsed from its "data" object. A null result
 * is reported by toast; otherwise the product is posted to the activity and marked as changed.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

final class ProductInfoLoadCallback implements SuccessCallback {
	final ProductInfoActivity activity;

	ProductInfoLoadCallback(final ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(final JSONObject response, final String message) {
		final JSONObject data = response.optJSONObject("data");
		final ViewProduct product = JsonParser.parseProduct(data);
		// A null product shows the product_empty toast and leaves the screen as it was.
		if (product == null) {
			ToastUtils.showToast(activity.context, R.string.product_empty);
		} else {
			// The product is handed to the screen, then its favorite and like buttons take clicks.
			activity.postProduct(product);
			// markDataChanged runs only after postProduct, and only for a non-null product.
			activity.markDataChanged();
		}
	}
}
