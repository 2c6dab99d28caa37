/*
 * Collects a feedback text and posts it with the current user's id to the advice endpoint.
 * onCreate builds the title bar with a hidden submit button, attaches a text watcher and a key
 * listener to the input, and posts AdviceKeyboardRunnable to run 300 ms later. submitAdvice checks
 * the text and sends the request.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ItemType;

public class SetAdviceActivity extends TitleBaseActivity {
    EditText contentEdit;

    @Override
    public final void handleMessage(Message msg) {
        // 不处理消息
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_layout);

        setTitleResource(R.string.set_advice_title);
        setButtonStyle(ItemType.TEXT_VIEW_BLUE);
        setLeftClickListener(new SetAdviceCloseClickListener(this));
        setRightText(getString(R.string.set_submit));
        // The right-hand submit button starts hidden.
        setRightVisible(false);
        setRightClickListener(new SetAdviceSubmitClickListener(this));

        contentEdit = (EditText) findViewById(R.id.view_advice_content);
        contentEdit.addTextChangedListener(new AdviceTextWatcher(this));
        contentEdit.setOnKeyListener(new AdviceKeyListener(this));

        handler.postDelayed(new AdviceKeyboardRunnable(this), 300);
    }

    // 校验内容并提交意见
    static void submitAdvice(SetAdviceActivity activity) {
        // Text made only of spaces passes the check below, because TextUtils.isEmpty only tests
        // for null or zero length.
        final String content = activity.contentEdit.getText().toString();
        boolean valid;
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(activity.context, R.string.advice_empty);
            valid = false;
        } else {
            valid = true;
        }
        if (valid) {
            final RequestParams params = new UploadParams((Activity) activity.context);
            // getCurrentUser is dereferenced directly, so a signed-in user is required here.
            params.put("uid", ((AppContext) activity.getApplication()).getCurrentUser().getUserId());
            params.put("content", content);
            HttpUtil.getInstance().post(activity.context, true, ApiUrls.SUBMIT_ADVICE, params, null,
                    new AdviceResultCallback(activity), new SetAdviceErrorCallback(activity), null);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_fade_exit);
    }

    @Override
    protected final boolean isSwipeBackEnabled() {
        // Lets a swipe gesture close this screen, as well as the left title button.
        return true;
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.USER;
    }
}
