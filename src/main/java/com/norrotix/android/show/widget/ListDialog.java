/*
 * Builds a dialog as wide as the screen, anchored at the bottom and animated with a scale style.
 * It holds a column of buttons added at runtime plus a cancel button that dismisses it. Each
 * addButton call builds a blue button with white 16sp text and appends it to the container in call
 * order.
 */
package com.norrotix.android.show.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.DensityUtil;

import java.util.ArrayList;

public final class ListDialog extends Dialog {	
	
	private Window window = null;
	private LinearLayout buttonContainer;
	private Button cancelButton;
	
	/**
	 * Raw list that receives every button addButton creates, in the same order as the container.
	 */
	private ArrayList buttons;

	public ListDialog(Context context) {
		super(context, R.style.positionDialog);
		View dialogView = LayoutInflater.from(context).inflate(R.layout.view_list_dialog, null);
		// The lookup goes through the inflated view directly, so it works before setContentView.
		buttonContainer = (LinearLayout) dialogView.findViewById(R.id.buttons_container);

		setContentView(dialogView);
		window = getWindow();
		window.setWindowAnimations(R.style.ScaleDialog);

		WindowManager.LayoutParams params = window.getAttributes();
		// The width is the full screen width in pixels, so the dialog spans edge to edge.
		params.width = DensityUtil.getScreenWidth(context);
		params.height = LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
		
		buttons = new ArrayList();
		cancelButton = (Button) dialogView.findViewById(R.id.button_list_cancel);
		cancelButton.setOnClickListener(new ListDialogDismissListener(this));
	}

	public final void addButton(String title, View.OnClickListener listener) {
		TypeButtonLTXH button = new TypeButtonLTXH(getContext());
		button.setBackgroundResource(R.drawable.button_blue);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(Color.WHITE);
		button.setTextSize(16.0F);
		button.setText(title);
		button.setOnClickListener(listener);
		buttonContainer.addView(button);
		
		((LinearLayout.LayoutParams) button.getLayoutParams()).bottomMargin = DensityUtil.dpToPx(getContext(), 8.0F);
		buttons.add(button);
	}
}
