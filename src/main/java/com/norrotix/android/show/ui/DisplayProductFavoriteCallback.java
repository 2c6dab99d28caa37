/*
 * Success handler for a like request on a ViewProduct shown in DisplayListActivity. The product
 * object it holds is changed in place, then the activity redraws that item and toasts the server's
 * message. Only success is handled here, so this class changes nothing when a request fails.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class DisplayProductFavoriteCallback implements SuccessCallback {
    final DisplayListActivity activity;
    private final ViewProduct product;

    DisplayProductFavoriteCallback(DisplayListActivity activity, ViewProduct product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void onSuccess(JSONObject response, String message) {
        // liked flips and likeCount follows it: +1 when it turns true, -1 when false, e.g. 5
        // becomes 6.
        product.liked = !product.liked;
        if (product.liked) {
            product.likeCount++;
        } else {
            product.likeCount--;
        }
        activity.updateItem(product);
        ToastUtils.showToast(activity.context, message);
    }
}
