/*
 * Validates and saves the typed tag text. Empty or over-long text only shows a toast and leaves
 * the dialog open. Valid text either renames an existing tag view or adds a new one, and then the
 * dialog closes.
 */
package com.norrotix.android.show.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.PartPhotoTag;
import com.norrotix.android.show.util.ToastUtils;

final class SaveTextClickListener implements View.OnClickListener
{
	final EditTagDialog dialog;
	
	SaveTextClickListener(EditTagDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		String text = dialog.input.getText().toString();
		if (TextUtils.isEmpty(text)) {
			ToastUtils.showToast(dialog.getContext(), R.string.toast_photo_tag_empty);
		} else if (!EditTagDialog.isValidLength(text)) {
			ToastUtils.showToast(dialog.getContext(), R.string.toast_photo_tag_too_long);
		} else {
			// A view is renamed only while it is still a child of the owner's container. A deleted
			// view, or the null view passed by the type dialog, falls through to adding a new tag.
			if (dialog.targetView != null
					&& dialog.targetView.getParent() == dialog.owner4.container) {
				TextView textTagView = (TextView)dialog.targetView.findViewById(R.id.image_tag_text);
				textTagView.setText(text);
				((PartPhotoTag)dialog.targetView.getTag()).name = text;
			} else {
				dialog.partTag.name = text;
				dialog.owner4.addTagView(dialog.partTag);
			}
			dialog.dismiss();
		}
	}
}
