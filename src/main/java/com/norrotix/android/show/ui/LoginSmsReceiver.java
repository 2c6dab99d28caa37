/*
 * Broadcast receiver for the login screen that handles two actions. For an incoming SMS from a
 * matching sender, it copies the first four-digit run of the message into the code field, but only
 * while the register layout is visible. For a Weixin login broadcast with state 0, it starts
 * OtherLoginActivity for result with login_type 1 and the received code. Any other action, or any
 * other state, is ignored.
 */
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

final class LoginSmsReceiver extends BroadcastReceiver {

    final LoginActivity activity;

    private LoginSmsReceiver(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if ("android.provider.Telephony.SMS_RECEIVED".equals(action))
        {
            Bundle extras = intent.getExtras();
            if (extras != null)
            {
                // Each entry of the "pdus" extra becomes its own SmsMessage, in order, so the
                // pattern search below runs once per message part.
                Object[] pdus = (Object[])extras.get("pdus");
                SmsMessage[] messages = new SmsMessage[pdus.length];
                for (int j = 0; j < messages.length; j++)
                    messages[j] = SmsMessage.createFromPdu((byte[])pdus[j]);
                int length = messages.length;
                for (int k = 0; k < length; k++)
                {
                    SmsMessage message = messages[k];
                    String msg = message.getMessageBody();
                    String originatingAddress = message.getOriginatingAddress();
                    // Only messages from the verification code sender are used to fill in the code
                    if ((originatingAddress != null) && (originatingAddress.contains("1069000000000000000")))
                    {
                        // Finds the first run of four digits. For example, the body "code 123456"
                        // yields "1234"; a body with no such run is skipped.
                        Matcher matcher = Pattern.compile("\\d{4}").matcher(msg);
                        if (matcher.find())
                        {
                            // While the register layout is hidden, a found code is dropped and the
                            // loop moves to the next message.
                            if (activity.registerLayout.getVisibility() != View.VISIBLE) continue;
                            activity.checkCodeInput.setText(new StringBuilder().append(matcher.group()).append("").toString());
                            ToastUtils.showToast(context, R.string.sms_code_filled);
                            activity.registerPasswordInput.requestFocus();
                        }
                    }
                }
            }
        }
        else if ("com.norrotix.android.show.ACTION_LOGIN_WEIXIN".equals(action))
        {
            // A missing "state" extra reads as -1 and falls through to default, doing nothing.
            switch (intent.getIntExtra("state", -1))
            {
                case 0:
                {
                    String code = intent.getStringExtra("code");
                    Intent loginIntent = new Intent(context, OtherLoginActivity.class);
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
     * Package-visible constructor that delegates to the private one, which is where activity is
     * stored.
     */
    LoginSmsReceiver(LoginActivity activity, byte b)
    {
        this(activity);
    }
}
