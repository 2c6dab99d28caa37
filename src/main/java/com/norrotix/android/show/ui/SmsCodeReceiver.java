/*
 * Broadcast receiver for SetPhoneActivity that watches incoming SMS. When a message comes from a
 * sender whose address contains a fixed number, it copies the first four-digit run in the body
 * into the code input and shows a toast.
 */
package com.norrotix.android.show.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SmsCodeReceiver extends BroadcastReceiver {
	final SetPhoneActivity activity;

	SmsCodeReceiver(SetPhoneActivity activity) {
		this.activity = activity;
	}

	/**
	 * This constructor ignores its byte argument and does the same as the one-argument
	 * constructor.
	 */
	SmsCodeReceiver(SetPhoneActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts with any other action are ignored.
		if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				Object[] objs = (Object[])bundle.get("pdus");
				// Each pdu byte array becomes one SmsMessage, in the order delivered.
				SmsMessage[] messages = new SmsMessage[objs.length];
				for (int i = 0; i < messages.length; ++i) {
					messages[i] = SmsMessage.createFromPdu((byte[])objs[i]);
				}
				for (SmsMessage message : messages) {
					String msg = message.getMessageBody();
					String phone = message.getOriginatingAddress();
					// This uses contains rather than equals, so any sender address that includes
					// the number also matches.
					if (phone != null && phone.contains("5550100123")) {
						// fill in the 4-digit verification code from the message
						Pattern p = Pattern.compile("\\d{4}");
						Matcher m = p.matcher(msg);
						// find takes the first four digits in a row, e.g. a body with 123456 fills
						// in 1234; with several matching messages, the code from the last one is
						// kept.
						if (m.find()) {
							this.activity.codeInput.setText("" + m.group());
							ToastUtils.showToast(context, R.string.sms_code_filled);
						}
					}
				}
			}
		}
	}

}
