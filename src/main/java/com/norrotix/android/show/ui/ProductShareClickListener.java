/*
 * Shares the product to WeChat as a webpage card on click. prepareShareImage must fill shareBitmap
 * first; without it a failure toast is shown and the method returns early, leaving the menu open.
 * Unlike the action share, the card carries a separate title and subtitle, and the product id goes
 * with it.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.ToastUtils;

final class ProductShareClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    ProductShareClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This must run before the null check, since shareBitmap is read right after it.
        activity.prepareShareImage();
        if (activity.shareBitmap == null) {
            ToastUtils.showToast(activity.context, R.string.toast_share_failed);
            return;
        }
        WeChatHelper.getInstance().shareWebpage(activity.context, activity.shareUrl, activity.titleText,
                activity.subtitleText, activity.shareBitmap,
                false, 4, activity.product.id);
        // The menu is dismissed only on the success path, which comes after the early return.
        activity.dismissShareMenu();
    }
}
