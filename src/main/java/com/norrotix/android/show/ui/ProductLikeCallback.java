/*
 * Applies a confirmed like or unlike to ProductInfoActivity. The requested state comes in at
 * construction; on success the favourite checkbox is set to it, and the cached product.likeCount
 * is moved by one. The count text is then redrawn from that counter.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

final class ProductLikeCallback implements SuccessCallback {
    final ProductInfoActivity activity;
    private final boolean liked;

    ProductLikeCallback(ProductInfoActivity activity, boolean liked) {
        this.activity = activity;
        this.liked = liked;
    }

    @Override
    public void onSuccess(JSONObject data, String message) {
        ToastUtils.showToast(activity.context, message);
        activity.favoriteCheckBox.setChecked(liked);
        if (liked) {
            // The local count is adjusted instead of reloaded, so it tracks the server only as
            // long as every change goes through here.
            activity.product.likeCount++;
            activity.goodCountText.setText("" + activity.product.likeCount);
        } else {
            activity.product.likeCount--;
            // After an unlike, a count at or below zero shows the toast_like_bad string instead of
            // a number. For example, 1 drops to 0 and the text becomes that string, while 3 drops
            // to 2 and shows "2".
            activity.goodCountText.setText((activity.product.likeCount > 0 ? ("" + activity.product.likeCount) : activity.getString(R.string.toast_like_bad)));
        }
    }
}
