/*
 * Builds a dialog with a title, a message and one confirm button, sized 320dp wide and centered.
 * Both constructors inflate and set the content before configureWindow and initViews, because
 * those steps depend on it. The confirm button dismisses the dialog until setConfirmListener
 * replaces that handler.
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

public final class MessageDialog extends Dialog {
	private Window window;
	private TextView titleView;
	private TextView messageView;
	private Button confirmButton;

	/**
	 * Differs from the other constructor only in the style passed to Dialog; the byte argument is
	 * not read.
	 */
	public MessageDialog(Context context, byte b) {
		super(context, R.style.positionDialog);
		View dialogView = LayoutInflater.from(context).inflate(R.layout.view_message_dialog, null);
		setContentView(dialogView);
		configureWindow(context);
		initViews();
	}
	
	public MessageDialog(Context context) {
		super(context, R.style.centerDialog);
		View dialogView = LayoutInflater.from(context).inflate(R.layout.view_message_dialog, null);
		setContentView(dialogView);
		configureWindow(context);
		initViews();
	}
	
	/**
	 * getWindow() is read here, after the content is set, and the width is 320dp converted to
	 * pixels for this context.
	 */
	private void configureWindow(Context context) {
		window = getWindow();

		WindowManager.LayoutParams params = window.getAttributes();
		params.width = DensityUtil.dpToPx(context, 320.0F);
		params.height = LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}
	
	/**
	 * Dialog.findViewById searches the content view, so this must run after setContentView or
	 * every lookup returns null.
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.text_title);
		messageView = (TextView) findViewById(R.id.text_message);
		confirmButton = (Button) findViewById(R.id.button_confirm);
		confirmButton.setOnClickListener(new MessageDialogDismissListener(this));
	}
	
	/**
	 * Replaces the default dismiss handler, so the dialog no longer closes on confirm unless this
	 * listener closes it.
	 */
	public final void setConfirmListener(View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
	}
	
	/**
	 * A null or empty argument keeps that view's existing text. For example, passing only a
	 * message leaves the layout's title and button text in place.
	 */
	public final void setTexts(String title, String message, String confirm) {
		if(!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		if(!TextUtils.isEmpty(message)) {
			messageView.setText(message);
		}
		if(!TextUtils.isEmpty(confirm)) {
			confirmButton.setText(confirm);
		}
	}
}
