/*
 * Reveals the password while the eye view is held down and masks it again on release or cancel,
 * switching the eye icon to match each state.
 */
package com.norrotix.android.show.ui;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import com.norrotix.android.show.R;

final class PasswordVisibilityTouchListener implements View.OnTouchListener {
	final SetPassWordActivity activity;

	PasswordVisibilityTouchListener(SetPassWordActivity activity) {
		this.activity = activity;
	}

	// shows the password in plain text only while the view is pressed
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Action 0 is MotionEvent.ACTION_DOWN: the text becomes readable and the icon switches to
		// the hide image.
		if (event.getAction() == 0) {
			this.activity.passwordInput
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			this.activity.avatarView
					.setBackgroundResource(R.drawable.icon_eye_hide);
		} else if ((event.getAction() == 3)
				|| (event.getAction() == 1)) {
			// Up (1) and cancel (3) are both handled, so a gesture interrupted by the system still
			// masks the text again.
			this.activity.passwordInput
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			this.activity.avatarView
					.setBackgroundResource(R.drawable.icon_eye_show);
		}
		this.activity.passwordInput.invalidate();
		// After every switch the cursor is placed at the end of the text, whatever the action was.
		CharSequence text = this.activity.passwordInput.getText();
		if ((text instanceof Spannable))
			Selection.setSelection((Spannable) text,
					text.length());
		// Returning true consumes the down event, so this view keeps receiving the rest of the
		// gesture, including the up.
		return true;
	}
}
