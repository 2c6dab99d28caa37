/*
 * Serves both a forgotten-password reset and a password change on one screen, chosen by the
 * "forget" extra (default true). The flow has two steps. sendSmsCode asks the server for an SMS
 * code. verifyCode then posts the phone, the code and the new password, and returnResult hands the
 * phone back with RESULT_OK. isForget decides whether the phone field shows, which URLs the two
 * steps use, and whether the code request is signed. A countdown restarts from ActionThrottle's
 * remaining wait, and onDestroy cancels it.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.ActionThrottle;
import com.norrotix.android.show.util.ActionType;
import com.norrotix.android.show.util.DensityUtil;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.Md5Utils;
import com.norrotix.android.show.util.ResourceUtil;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.TypeEditTextLTXH;

public class SetPassWordActivity extends TitleBaseActivity {
    TypeEditTextLTXH phoneInput;
    ImageView avatarView;
    private RelativeLayout rootLayout;

    EditText codeInput;
    EditText passwordInput;
    Button getCodeButton;

    SetPassWordCountDownTimer countdownTimer;

    String phone;

    /**
     * Set in onCreate from isForget: sendSmsCode posts to submitUrl, and verifyCode posts to
     * codeUrl.
     */
    private String codeUrl;
    private String submitUrl;

    /**
     * From the "forget" extra, true when absent; false hides the phone field and skips phone
     * validation in both steps.
     */
    boolean isForget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_pass_word);

        setButtonStyle(ItemType.TEXT_VIEW_BLUE);
        setRightResource(R.string.submit_text);

        setLeftClickListener(new SetPassWordBackListener(this));
        setRightClickListener(new SetPassWordSubmitListener(this));

        int drawablePadding = DensityUtil.dp2px(context, 28.0f);
        int drawableHeight = DensityUtil.dp2px(context, 24.0f);

        phoneInput = (TypeEditTextLTXH) findViewById(R.id.input_phone);
        phoneInput.setDrawable(ResourceUtil.getDrawableWithBounds(context, R.drawable.icon_telephone_white, drawablePadding, drawableHeight));
        // The same bounded icon is built twice: once for TypeEditTextLTXH's own setDrawable, and
        // once as the field's left compound drawable.
        phoneInput.setCompoundDrawables(ResourceUtil.getDrawableWithBounds(context, R.drawable.icon_telephone_white, drawablePadding, drawableHeight), null, null, null);

        rootLayout = (RelativeLayout)findViewById(R.id.set_pass_word_container);
        avatarView = (ImageView)findViewById(R.id.set_pass_word_avatar);

        codeInput = (EditText)findViewById(R.id.input_code);
        passwordInput = (EditText)findViewById(R.id.input_pass_word);

        getCodeButton = (Button)findViewById(R.id.get_code_text);

        phone = getIntent().getStringExtra("info");
        isForget = getIntent().getBooleanExtra("forget", true);

        if (isForget){
            phoneInput.setVisibility(View.VISIBLE);
            codeUrl = ApiUrls.RESET_PASSWORD_URL;
            submitUrl = ApiUrls.SEND_CODE_URL;
            setTitleResource(R.string.set_forget_password_title);
        }else{
            phoneInput.setVisibility(View.GONE);
            codeUrl = ApiUrls.UPDATE_PASSWORD_URL;
            submitUrl = ApiUrls.SEND_PASSWORD_CODE_URL;
            setTitleResource(R.string.set_personal_password_title);
        }

        getCodeButton.setOnClickListener(new SetPassWordRetryListener(this));
        rootLayout.setOnTouchListener(new PasswordVisibilityTouchListener(this));

        // A nonzero remaining wait for ActionType.UPDATE restarts the countdown with the time
        // left; zero leaves countdownTimer null.
        long remainingTime = ActionThrottle.getRemainingWait(context, ActionType.UPDATE);
        if (remainingTime != 0){
            countdownTimer = new SetPassWordCountDownTimer(this, remainingTime);
            countdownTimer.start();
        }

        if (!TextUtils.isEmpty(phone)){
            phoneInput.setText(phone);
        }
        // Focus is set 300 ms later from the handler rather than straight away in onCreate.
        handler.postDelayed(new SetPassWordFocusRunnable(this), 300);
    }

    @Override
    public final void handleMessage(Message message) {

    }

    protected final void sendSmsCode() {
        phone = phoneInput.getText().toString().trim();

        // In change-password mode the phone is not checked, and the request carries only the base
        // upload parameters. Only forgot mode sends mobile, time and a signature. Example: phone
        // 12345678901 at time 1000 hashes "123456789011000", followed by the fixed suffix.
        if (!isForget || isValidPhone(phone)){
            RequestParams params = new UploadParams((Activity)context);
            if (isForget) {
                params.put("mobile", phone);
                long time = (System.currentTimeMillis()/1000);
                params.put("time", time);
                params.put("sig", Md5Utils.md5Hex(phone + "" +
                        time + "YOUR_API_SIGN_SECRET"
                ));
            }
            HttpUtil.getInstance().post(context, true, submitUrl, params, null, new SetPassWordCodeCallback(this), new SetPassWordErrorCallback(this), null);
        }
    }

    protected final void verifyCode() {
        phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        // Checks run in order and stop at the first failure, each with its own toast: the phone
        // (forgot mode only), then a code of exactly four characters after trimming, then a
        // non-empty password. A code of "12345" fails, so the password check never runs.
        if (!(isForget) || isValidPhone(phone)){
            boolean checkCode = false, checkPass = false;

            if (code != null && code.length() == 4){
                checkCode = true;
            }else{
                ToastUtils.showToast(context, R.string.invalid_code_text);
            }

            if (checkCode){
                if (TextUtils.isEmpty(password)){
                    ToastUtils.showToast(context, R.string.invalid_password_text);
                }else{
                    checkPass = true;
                }

                if (checkPass){
                    RequestParams params = new UploadParams((Activity)context);
                    params.put("mobile", phone);
                    params.put("checkcode", code);
                    params.put("password", password);

                    HttpUtil.getInstance().post(context, true, codeUrl, params, null, new SetPassWordSuccessCallback(this), new SetPassWordFailCallback(this), null);
                }
            }
        }
    }

    /**
     * The phone goes back under "data" with RESULT_OK. In forgot mode a success toast shows first,
     * and SetPassWordFinishRunnable is posted one second later, so the toast is visible before the
     * screen closes.
     */
    protected final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("data", phone);
        setResult(Activity.RESULT_OK, intent);

        if (isForget){
            ToastUtils.showToast(context, R.string.set_update_password_success);

            handler.postDelayed(new SetPassWordFinishRunnable(this), 1000);
        }else{
            finish();
            overridePendingTransition(R.anim.hold, R.anim.slide_out_left_buttom);
        }
    }

    private boolean isValidPhone(String phone) {
        // The whole string must be "1" followed by ten digits, eleven in all. "12345678901"
        // passes; "1234567890" and "22345678901" fail. A failure already shows the invalid-phone
        // toast, so callers show no toast of their own.
        if (phone != null && phone.matches("1[0-9]{10}")) {
            return true;
        }else{
            ToastUtils.showToast(context, R.string.invalid_telephone_text);
            return false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_left_buttom);
    }

    @Override
    protected final boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.HOME;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdownTimer stays null when onCreate found no pending wait, hence the check.
        // Cancelling it stops ticks from reaching this destroyed screen.
        if (countdownTimer != null){
            countdownTimer.cancel();
        }
    }
}
