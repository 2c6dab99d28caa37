/*
 * Forwards every text change to the owner's optional textWatcher. After each change, the clear
 * icon is shown at the right only while the text is non-empty, and the owner's drawable always
 * stays at the left.
 */
package com.norrotix.android.show.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class EditTextWatcher implements TextWatcher
{
	final TypeEditTextLTXH owner;
	
	EditTextWatcher(TypeEditTextLTXH owner) {
		this.owner = owner;
	}
	
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (owner.textWatcher != null) {
			owner.textWatcher.onTextChanged(s, start, before, count);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (owner.textWatcher != null) {
			owner.textWatcher.beforeTextChanged(s, start, count, after);
		}
	}

	public void afterTextChanged(Editable edit) {
		if (!TextUtils.isEmpty(edit.toString())) {
			// setCompoundDrawables uses each drawable's existing bounds, so those bounds must
			// already be set for the icons to appear.
			owner.setCompoundDrawables(owner.drawable, null, owner.clearIcon, null);
		} else {
			owner.setCompoundDrawables(owner.drawable, null, null, null);
		}
		if (owner.textWatcher != null) {
			owner.textWatcher.afterTextChanged(edit);
		}
	}
}
