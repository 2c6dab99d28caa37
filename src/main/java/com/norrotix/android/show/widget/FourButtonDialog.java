/*
 * Builds a centered 320dp dialog showing a title, a message and two buttons, bound to the layout's
 * confirm and cancel views. The second button dismisses the dialog until setSecondButtonListener
 * replaces that handler. The first button has no handler of its own until setFirstButtonListener
 * is called. Texts can be set from strings, which skip null or empty values, or from resource ids,
 * which set all four views.
 */
package com.norrotix.android.show.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.DensityUtil;

public final class FourButtonDialog extends Dialog {
	private Window window;
	private TextView titleView;
	private TextView messageView;
	private Button firstButton;
	private Button secondButton;

	public FourButtonDialog(Context context) {
		super(context, R.style.centerDialog);
		View dialogView = LayoutInflater.from(context).inflate(R.layout.view_four_button_dialog, null);
		setContentView(dialogView);
		window = getWindow();

		WindowManager.LayoutParams params = window.getAttributes();
		params.width = DensityUtil.dpToPx(context, 320.0F);
		params.height = LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		titleView = (TextView) findViewById(R.id.text_title);
		messageView = (TextView) findViewById(R.id.text_message);
		firstButton = (Button) findViewById(R.id.button_confirm);
		secondButton = (Button) findViewById(R.id.button_cancel);
		// This is only a default. A listener passed to setSecondButtonListener replaces it, and
		// the dialog then stays open unless that listener dismisses it.
		secondButton.setOnClickListener(new FourButtonDialogDismissListener(this));
	}

	public final void setFirstButtonListener(View.OnClickListener listener) {
		firstButton.setOnClickListener(listener);
	}

	public final void setSecondButtonListener(View.OnClickListener listener) {
		secondButton.setOnClickListener(listener);
	}

	/**
	 * A null or empty argument leaves that view's current text unchanged. For example, passing
	 * null as the title keeps the layout's title.
	 */
	public final void setTexts(String title, String message, String confirm, String cancel) {
		if(!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		if(!TextUtils.isEmpty(message)) {
			messageView.setText(message);
		}
		if(!TextUtils.isEmpty(confirm)) {
			firstButton.setText(confirm);
		}
		if(!TextUtils.isEmpty(cancel)) {
			secondButton.setText(cancel);
		}
	}

	/**
	 * Every id must name a string resource, because TextView.setText(int) throws
	 * Resources.NotFoundException for an unknown id such as 0.
	 */
	public final void setTextResIds(int title, int message, int confirm, int cancel) {
		titleView.setText(title);
		messageView.setText(message);
		firstButton.setText(confirm);
		secondButton.setText(cancel);
	}
}
