/*
 * Binds a new phone number to the account: the user enters a number, requests an SMS code, then
 * submits the number and code together. onCreate closes at once when the "type" extra is missing.
 * Otherwise it prefills the number, wires the buttons, registers an SMS receiver and restarts any
 * pending code countdown. sendSmsCode sends a signed code request, verifyCode posts the number and
 * code to the bind URL, and returnResult hands resultPhone back with RESULT_OK. onDestroy
 * unregisters the receiver and cancels the countdown.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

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

public class SetPhoneActivity extends TitleBaseActivity {
    TypeEditTextLTXH phoneInput;
    EditText codeInput;
    Button getCodeButton;
    private Button nextButton;

    private SmsCodeReceiver smsReceiver;

    /**
     * Created in onCreate only when ActionThrottle reports time left for ActionType.UPDATE;
     * otherwise null.
     */
    CodeCountdownTimer countdownTimer;
    private String phone;
    /**
     * Returned under "data" by returnResult; this class never assigns it, so it stays null unless
     * set through its package-visible field.
     */
    String resultPhone;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_phone);
        type = getIntent().getIntExtra("type", -1);
        // A missing "type" extra (default -1) finishes straight after setContentView, so none of
        // the fields below are set.
        if (type == -1){
            finish();
        }else{
            phone = getIntent().getStringExtra("info");
            setTitleResource(R.string.set_user_phone);

            setButtonStyle(ItemType.TEXT_VIEW_BLUE);
            setRightResource(R.string.submit_text);

            setLeftClickListener(new SetPhoneBackListener(this));
            setRightClickListener(new SetPhoneSubmitListener(this));

            int drawablePadding = DensityUtil.dp2px(context, 28.0f);
            int drawableHeight = DensityUtil.dp2px(context, 24.0f);

            phoneInput = (TypeEditTextLTXH) findViewById(R.id.input_phone);
            phoneInput.setDrawable(ResourceUtil.getDrawableWithBounds(context, R.drawable.icon_telephone_white, drawablePadding, drawableHeight));
            phoneInput.setCompoundDrawables(ResourceUtil.getDrawableWithBounds(context, R.drawable.icon_telephone_white, drawablePadding, drawableHeight), null, null, null);

            if (!TextUtils.isEmpty(phone)){
                phoneInput.setText(phone);
                // Selecting the whole prefilled number lets typing replace it in one go.
                phoneInput.setSelection(0, phone.length());
            }

            codeInput = (EditText) findViewById(R.id.input_check_code);
            getCodeButton = (Button) findViewById(R.id.get_code_text);
            nextButton = (Button) findViewById(R.id.next_button);

            nextButton.setOnClickListener(new SetPhoneCodeListener(this));
            getCodeButton.setOnClickListener(new SetPhoneRetryListener(this));

            smsReceiver = new SmsCodeReceiver(this);
            IntentFilter filter = new IntentFilter();
            // Priority 1 ranks this receiver above default-priority receivers of the SMS_RECEIVED
            // broadcast. This registration is undone by unregisterReceiver in onDestroy.
            filter.setPriority(1);
            filter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(smsReceiver, filter);

            long remainingTime = ActionThrottle.getRemainingWait(context, ActionType.UPDATE);
            if (remainingTime != 0){
                countdownTimer = new CodeCountdownTimer(this, remainingTime);
                countdownTimer.start();
            }

            // Focus is handled 300 ms later from the handler rather than inside onCreate.
            handler.postDelayed(new SetPhoneFocusRunnable(this), 300);
        }
    }

    @Override
    public final void handleMessage(Message message) {

    }

    protected final void sendSmsCode() {
        phone = phoneInput.getText().toString().trim();

        // An invalid number only shows a toast and sends nothing. A valid one is sent with the
        // time in seconds and an MD5 of number, time and a fixed suffix: "12345678901" at time
        // 1000 hashes "123456789011000", then the suffix.
        if (isValidPhone(phone)){
            RequestParams params = new UploadParams((Activity)context);
            params.put("mobile", phone);
            long time = (System.currentTimeMillis()/1000);
            params.put("time", time);
            params.put("sig", Md5Utils.md5Hex(phone + "" +
                    time + "YOUR_API_SIGN_SECRET"
            ));
            HttpUtil.getInstance().post(context, true, ApiUrls.SEND_CODE_URL, params, null, new SetPhoneCodeCallback(this), new PhoneErrorToast(this), null);
        }
    }

    protected final void verifyCode() {
        // Reads the field again rather than reusing the number from sendSmsCode, so any edit made
        // after the code request is what gets posted and passed to PhoneSaveCallback.
        String newPhone = phoneInput.getText().toString().trim();

        String code = codeInput.getText().toString().trim();

        if (isValidPhone(newPhone)){
            boolean checkCode = false;

            // The code must be exactly four characters after trimming; "123" or "12345" only shows
            // the invalid-code toast.
            if (code != null && code.length() == 4){
                checkCode = true;
            }else{
                ToastUtils.showToast(context, R.string.invalid_code_text);
            }

            if (checkCode){
                RequestParams params = new UploadParams((Activity)context);
                params.put("mobile", newPhone);
                params.put("checkcode", code);

                HttpUtil.getInstance().post(context, true, ApiUrls.BIND_PHONE_URL, params, null, new PhoneSaveCallback(this, newPhone), new PhoneToastCallback(this), null);
            }
        }
    }

    protected final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("data", resultPhone);
        setResult(Activity.RESULT_OK, intent);

        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_left_buttom);
    }

    private boolean isValidPhone(String phone) {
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
    protected void onDestroy() {
        super.onDestroy();

        // Null when onCreate returned early on a missing type. Nothing was registered then, and
        // unregisterReceiver would throw IllegalArgumentException for an unregistered receiver.
        if (smsReceiver != null){
            unregisterReceiver(smsReceiver);
        }

        if (countdownTimer != null){
            countdownTimer.cancel();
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
