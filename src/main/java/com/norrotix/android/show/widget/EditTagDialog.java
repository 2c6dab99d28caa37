/*
 * Dialog for typing a photo tag's name. A LengthTextWatcher rolls back input that goes over the
 * length limit, and the confirm listener validates and saves the text. showForTag clears the box
 * each time the dialog opens, then opens the keyboard after a delay.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.PartPhotoTag;

public final class EditTagDialog extends PartPhotoDialog
{
	final ImageViewTag owner4;
	
	EditText input;
	private Button confirmButton;
	private Button cancelButton;
	
	public EditTagDialog(ImageViewTag owner, Context context) {
		super(owner, context);
		owner4 = owner;
		View content = LayoutInflater.from(context)
							.inflate(R.layout.dialog_save_tag_text, null);
		setContentView(content);
		input = (EditText)findViewById(R.id.dialog_save_tag_text);
		input.addTextChangedListener(new LengthTextWatcher(this));
		confirmButton = (Button)findViewById(R.id.dialog_save_tag_confirm);
		cancelButton = (Button)findViewById(R.id.menu_bottom_cancel);
		confirmButton.setOnClickListener(new SaveTextClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
	}
	
	/**
	 * Empty or null text passes. Otherwise the default-charset byte count must be at most 18, so
	 * in UTF-8 six three-byte characters fit but seven do not.
	 */
	protected static boolean isValidLength(String content) {
		return TextUtils.isEmpty(content)
        		|| content.getBytes().length <= 18;
	}
	
	@Override
	public void showForTag(PartPhotoTag tag, View targetView) {
		super.showForTag(tag, targetView);
		input.setText("");
		// The 350 ms delay on the owner's handler lets the dialog appear before the keyboard is
		// requested.
		owner4.getHandler().postDelayed(new ShowKeyboardRunnable(this), 350);
	}
}
