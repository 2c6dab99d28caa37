/*
 * Asks which of two types a new tag should have. Each option sets the tag's type to 1 or 2 and
 * opens the text editor with no target view, so saving adds a new tag view instead of renaming
 * one.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norrotix.android.show.R;

public final class PhotoTagTypeDialog extends PartPhotoDialog
{
	final ImageViewTag owner2;
	
	private LinearLayout firstOption;
	private LinearLayout secondOption;
	
	public PhotoTagTypeDialog(ImageViewTag owner, Context context) {
		super(owner, context);
		owner2 = owner;
		View content = LayoutInflater.from(context)
							.inflate(R.layout.dialog_photo_tag_type, null);
		setContentView(content);
		firstOption = (LinearLayout)findViewById(R.id.dialog_photo_tag_type_option1);
		secondOption = (LinearLayout)findViewById(R.id.dialog_photo_tag_type_option2);
		firstOption.setOnClickListener(new PhotoTagTypeLeftClickListener(this));
		secondOption.setOnClickListener(new PhotoTagTypeRightClickListener(this));
	}
}
