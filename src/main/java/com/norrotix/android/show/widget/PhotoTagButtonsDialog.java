/*
 * Offers two actions on an existing tag view. Confirm hands the stored tag and view to the owner's
 * text editor; delete removes the view from the owner. The dialog is opened through showForTag,
 * which sets the tag and view that both listeners read.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.norrotix.android.show.R;

public final class PhotoTagButtonsDialog extends PartPhotoDialog
{
	final ImageViewTag owner3;
	
	private Button confirmButton;
	private Button deleteButton;
	
	public PhotoTagButtonsDialog(ImageViewTag owner, Context context) {
		super(owner, context);
		owner3 = owner;
		View content = LayoutInflater.from(context)
							.inflate(R.layout.dialog_tag_buttons, null);
		setContentView(content);
		confirmButton = (Button)findViewById(R.id.dialog_tag_buttons_confirm);
		deleteButton = (Button)findViewById(R.id.dialog_tag_buttons_delete);
		confirmButton.setOnClickListener(new ConfirmTagClickListener(this));
		deleteButton.setOnClickListener(new DeleteTagClickListener(this));
	}
}
