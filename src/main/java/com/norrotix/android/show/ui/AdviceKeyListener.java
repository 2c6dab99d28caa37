/*
 * Lets the Enter key submit the feedback text in SetAdviceActivity. It reacts only to the key-down
 * event of Enter, and it submits only when the content field holds text.
 */
package com.norrotix.android.show.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

final class AdviceKeyListener implements View.OnKeyListener {
	final SetAdviceActivity activity;

	AdviceKeyListener(SetAdviceActivity activity) {
		this.activity = activity;
	}

	@Override public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_ENTER) {
			// 执行发送操作
			if (!TextUtils.isEmpty(activity.contentEdit.getText().toString())) {
				// submitAdvice is the same static entry point the submit button uses, so both
				// paths send the same request.
				SetAdviceActivity.submitAdvice(activity);
			}
			// Enter is consumed even when the field is empty, so it never inserts a line break;
			// all other keys, and Enter's key-up, return false and go on to the view.
			return true;
		}
		return false;
	}
}
