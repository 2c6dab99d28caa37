/*
 * Builds a centred dialog with a close button and three clickable items, all inflated from one
 * layout, and lets the caller attach a click listener to each. The constructor finds the four
 * views before it installs the content and sizes the window, so both setter methods work at any
 * time after construction. Nothing in this class dismisses the dialog by itself.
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
import com.norrotix.android.show.util.DensityUtil;

public final class ActionMenuDialog extends Dialog
{
	private Button closeButton;
	private LinearLayout firstItem;
	private LinearLayout secondItem;
	private LinearLayout thirdItem;
	
	private Window window = null;
	
	public ActionMenuDialog(Context context) {
		super(context, R.style.ShowDialog);
		View content = LayoutInflater.from(
				context).inflate(R.layout.menu_action, null);
		closeButton = (Button)content.findViewById(R.id.menu_bottom_cancel);
		firstItem = (LinearLayout)content.findViewById(R.id.menu_item_center_left);
		secondItem = (LinearLayout)content.findViewById(R.id.menu_item_center_right);
		thirdItem = (LinearLayout)content.findViewById(R.id.menu_item_right);
		setContentView(content);
		
		window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Width is eight ninths of the screen width, multiplied before dividing so integer
		// division loses less; a 1080-pixel screen gives 960.
		params.width = DensityUtil.getScreenWidth(context) * 8 / 9;
		// -2 is the platform's WRAP_CONTENT, so the height follows the content.
		params.height = -2;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}
	
	public void setItemClickListeners(
			View.OnClickListener firstListener,
			View.OnClickListener secondListener,
			View.OnClickListener thirdListener) {
		firstItem.setOnClickListener(firstListener);
		secondItem.setOnClickListener(secondListener);
		thirdItem.setOnClickListener(thirdListener);
	}
	
	public void setCloseClickListener(View.OnClickListener listener) {
		closeButton.setOnClickListener(listener);
	}
}
