package com.norrotix.android.show.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.OtherLoginActivity;
import com.norrotix.android.show.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles two actions: incoming SMS, used to fill in the verification code, and the Weixin login
 * broadcast, which opens OtherLoginActivity.
 */
final class LoginSmsReceiver extends BroadcastReceiver {

    final LoginActivity activity;

    private LoginSmsReceiver(LoginActivity paramLoginActivity)
    {
        this.activity = paramLoginActivity;
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
        String action = paramIntent.getAction();
        if ("android.provider.Telephony.SMS_RECEIVED".equals(action))
        {
            Bundle extras = paramIntent.getExtras();
            if (extras != null)
            {
                Object[] arrayOfObject = (Object[])extras.get("pdus");
                // All PDUs are decoded first. Each message is then checked separately, so a later
                // match overwrites an earlier one.
                SmsMessage[] arrayOfSmsMessage = new SmsMessage[arrayOfObject.length];
                for (int j = 0; j < arrayOfSmsMessage.length; j++)
                    arrayOfSmsMessage[j] = SmsMessage.createFromPdu((byte[])arrayOfObject[j]);
                int length = arrayOfSmsMessage.length;
                for (int k = 0; k < length; k++)
                {
                    SmsMessage localSmsMessage = arrayOfSmsMessage[k];
                    String msg = localSmsMessage.getMessageBody();
                    String originatingAddress = localSmsMessage.getOriginatingAddress();
                    // Only messages from the verification code sender are used to fill in the code
                    if ((originatingAddress != null) && (originatingAddress.contains("1069000000000000000")))
                    {
                        // find() takes the first run of four digits. For example, the body "code
                        // 123456" yields "1234".
                        Matcher localMatcher = Pattern.compile("\\d{4}").matcher(msg);
                        if (localMatcher.find())
                        {
                            // The code is only filled in while the register layout is visible;
                            // otherwise this message is skipped.
                            if (activity.registerLayout.getVisibility() != View.VISIBLE) continue;
                            activity.checkCodeInput.setText(new StringBuilder().append(localMatcher.group()).append("").toString());
                            ToastUtils.showToast(paramContext, R.string.sms_code_filled);
                            activity.registerPasswordInput.requestFocus();
                        }
                    }
                }
            }
        }
        else if ("com.norrotix.android.show.ACTION_LOGIN_WEIXIN".equals(action))
        {
            // Only state 0 starts login. A missing state defaults to -1 and, like any other value,
            // is ignored.
            switch (paramIntent.getIntExtra("state", -1))
            {
                case 0:
                {
                    String code = paramIntent.getStringExtra("code");
                    Intent loginIntent = new Intent(paramContext, OtherLoginActivity.class);
                    loginIntent.putExtra("login_type", 1);
                    loginIntent.putExtra("code", code);
                    activity.startActivityForResult(loginIntent, 110);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * The byte argument is unused; this only delegates to the private constructor.
     */
    LoginSmsReceiver(LoginActivity paramLoginActivity, byte b)
    {
        this(paramLoginActivity);
    }
}
