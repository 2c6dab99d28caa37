/*
 * Shows the clear icon only while the field has focus and contains text. Otherwise only the left
 * drawable is shown.
 */
package com.norrotix.android.show.widget;

import android.text.TextUtils;
import android.view.View;

final class FocusDrawableListener implements View.OnFocusChangeListener
{
	final TypeEditTextLTXH owner;
	
	FocusDrawableListener(TypeEditTextLTXH owner) {
		this.owner = owner;
	}

	public void onFocusChange(View view, boolean isFocused) {
		if (isFocused && !TextUtils.isEmpty(owner.getText().toString())) {
			owner.setCompoundDrawables(owner.drawable, null, owner.clearIcon, null);
		} else {
			owner.setCompoundDrawables(owner.drawable, null, null, null);
		}
	}
}
