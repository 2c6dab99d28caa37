/*
 * Click handler in the spec dialog. It copies the spec text to the clipboard, tries to open
 * WeChat, and toasts wechat_open_failed if WeChat does not open.
 */
package com.norrotix.android.show.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.other.wechat.WeChatHelper;

final class OrderBuyCopyClickListener implements View.OnClickListener
{
    final OrderBuyActivity activity;

    OrderBuyCopyClickListener(OrderBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        String text = this.activity.specText.getText().toString();
        // Empty spec text leaves the clipboard as it was, but the code still tries to open WeChat.
        if (!TextUtils.isEmpty(text))
            ((ClipboardManager)this.activity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, text));
        WeChatHelper.getInstance();
        if (!WeChatHelper.openWeChatApp(this.activity.context))
            ToastUtils.showToast(this.activity.context, R.string.wechat_open_failed);
        // The dialog is dismissed on every path, whether or not WeChat opened.
        this.activity.specDialog.dismiss();
    }
}
