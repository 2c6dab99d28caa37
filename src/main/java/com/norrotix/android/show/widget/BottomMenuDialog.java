/*
 * Builds a full-width dialog pinned to the bottom of the screen, with a popup animation, four
 * clickable items and a cancel button. The cancel button's dismiss listener is wired in the
 * constructor; the four item listeners come later through a single call. clearContent swaps the
 * whole layout for a blank view.
 */
package com.norrotix.android.show.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norrotix.android.show.R;

public final class BottomMenuDialog extends Dialog
{
	private Button cancelButton;
	private LinearLayout firstItem;
	private LinearLayout secondItem;
	private LinearLayout thirdItem;
	private LinearLayout fourthItem;
	
	private Window window = null;
	
	public BottomMenuDialog(Context context) {
		super(context, R.style.ShowDialog);
		window = getWindow();
		View content = LayoutInflater.from(context).inflate
				(R.layout.menu_bottom_four, null);
		cancelButton = (Button)content.findViewById(R.id.menu_bottom_cancel);
		cancelButton.setOnClickListener(new DismissClickListener(BottomMenuDialog.this));
		firstItem = (LinearLayout)content.findViewById(R.id.menu_item_left);
		secondItem = (LinearLayout)content.findViewById(R.id.menu_item_center_left);
		thirdItem = (LinearLayout)content.findViewById(R.id.menu_item_center_right);
		fourthItem = (LinearLayout)content.findViewById(R.id.menu_item_right);
		setContentView(content);
		window.setWindowAnimations(R.style.PopupAnimation);
		WindowManager.LayoutParams params = window.getAttributes();
		// -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width and is
		// as tall as its items.
		params.width = -1;
		params.height = -2;
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
	}
	
	/**
	 * After this, the item fields still point at the detached item views, so listeners set later
	 * attach to views that are no longer shown.
	 */
	public void clearContent() {
		setContentView(new View(getContext()));
	}
	
	public void setItemClickListeners(
			View.OnClickListener firstListener,
			View.OnClickListener secondListener,
			View.OnClickListener thirdListener,
			View.OnClickListener fourthListener) {
		firstItem.setOnClickListener(firstListener);
		secondItem.setOnClickListener(secondListener);
		thirdItem.setOnClickListener(thirdListener);
		fourthItem.setOnClickListener(fourthListener);
	}
}
