/*
 * Lets the user confirm a model choice and posts it to the server with a signed request, then
 * reports the outcome to the caller through the result code. resultCode starts at 0, which is
 * RESULT_CANCELED, and becomes RESULT_OK through markResultOk or is copied from a child screen's
 * result. Every finish hands its current value to setResult.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.Md5Utils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ItemType;

public class SetModelActivity extends TitleBaseActivity {
    private Button backButton, confirmButton;
    /**
     * Written by onActivityResult through this.resultCode, because that method's parameter of the
     * same name shadows the field.
     */
    int resultCode;
    /**
     * Sent as "type" in submitModel; nothing in this class assigns it.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_genre);

        setTitleResource(R.string.set_user_model);
        setButtonStyle(ItemType.NONE);

        setLeftClickListener(new SetModelBackListener(this));

        backButton = (Button) findViewById(R.id.confirm_back);
        confirmButton = (Button) findViewById(R.id.confirm_done);

        backButton.setOnClickListener(new SetModelSelectListener(this));
        confirmButton.setOnClickListener(new SetModelDoneListener(this));
    }

    // 选定身份后 finish() 回报 RESULT_OK
    static void markResultOk(SetModelActivity activity) {
        activity.resultCode = RESULT_OK;
    }

    @Override
    public final void handleMessage(Message message) {

    }

    protected final void submitModel() {
        RequestParams params = new UploadParams((Activity)context);
        params.put("uid", currentUser.getUserId());
        params.put("type", type);
        // Unix time in seconds, boxed as Long, is both sent as "time" and hashed into "sig", so
        // both must come from this one value. For uid 42, type 1 and time 1000 the hashed string
        // starts "4211000", followed by the fixed suffix.
        Long time = (System.currentTimeMillis()/1000);
        params.put("time", time);
        // request signature over uid, type and timestamp
        params.put("sig", Md5Utils.md5Hex(currentUser.getUserId() + "" +
                type +
                time + "YOUR_API_SIGN_SECRET"
        ));

        HttpUtil.getInstance().post(context, true, ApiUrls.SET_MODEL_URL, params, null, new SetModelSuccessCallback(this), new SetModelErrorCallback(this), null);
    }

    @Override
    public void finish() {
        setResult(resultCode);
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_left_buttom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 101 is handled: the child's result code, RESULT_OK or otherwise,
        // becomes this screen's own, and the screen closes at once.
        if (requestCode == 101){
            this.resultCode = resultCode;
            finish();
        }
    }

    @Override
    protected final boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.USER;
    }

}
