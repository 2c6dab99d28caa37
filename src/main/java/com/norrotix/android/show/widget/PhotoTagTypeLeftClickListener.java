/*
 * Sets the pending tag's type to 1, opens the text editor for it with no existing view, and closes
 * this dialog.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class PhotoTagTypeLeftClickListener implements View.OnClickListener
{
	final PhotoTagTypeDialog dialog;
	
	PhotoTagTypeLeftClickListener(PhotoTagTypeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.partTag.type = 1;
		dialog.owner2.tagEditor.showForTag(dialog.partTag, null);
		dialog.dismiss();
	}
}
