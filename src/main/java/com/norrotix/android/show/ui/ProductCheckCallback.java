/*
 * Confirms a server-side change to the product's look checkbox. The requested state is captured at
 * construction, and lookCheckBox takes that state only after success, together with the server's
 * message as a toast.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

final class ProductCheckCallback implements SuccessCallback {
    final ProductInfoActivity activity;
    private final boolean checked;

    ProductCheckCallback(ProductInfoActivity activity, boolean checked) {
        this.activity = activity;
        this.checked = checked;
    }

    @Override
    public void onSuccess(JSONObject data, String message) {
        ToastUtils.showToast(activity.context, message);
        // Setting the box here, not on click, keeps it matching the server when a request fails.
        activity.lookCheckBox.setChecked(checked);
    }
}
