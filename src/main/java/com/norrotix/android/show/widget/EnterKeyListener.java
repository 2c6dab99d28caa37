/*
 * When Enter (key code 66) is pressed down and the search text is non-empty, reports the text to
 * the owner's change listener and closes the search. Every Enter key-down is consumed, even with
 * empty text, while other key events pass on.
 */
package com.norrotix.android.show.widget;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

final class EnterKeyListener implements View.OnKeyListener
{
	final BarHome owner;
	
	EnterKeyListener(BarHome owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == 66) {
			if (owner.changeListener != null 
				&& !TextUtils.isEmpty(owner.searchInput.getText().toString())) {
				owner.changeListener.onTextSelected(owner.searchInput.getText().toString());
				owner.dismissSearch();
			}
			return true;
		} 
		return false;
	}
}
