/*
 * On Enter key-down with non-empty input, passes the owner's search text to its listener, then
 * closes the search view.
 */
package com.norrotix.android.show.widget;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

final class BarHomeKeyListener implements OnKeyListener {
	private  final BarHome owner;
	BarHomeKeyListener(BarHome owner){
		this.owner = owner;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((event.getAction() == KeyEvent.ACTION_DOWN)&&(keyCode == KeyEvent.KEYCODE_ENTER)){
			if(owner.clickListener != null && !TextUtils.isEmpty(owner.homeInput.getText().toString())){
				owner.clickListener.onTextSelected(owner.homeInput.getText().toString());
				owner.closeSearchView(owner.homeInput);
			}
			// Returned even when the text is empty or no listener is set, so Enter never reaches
			// default handling; key-up and other keys return false.
			return true;
		}else{
			return false;
		}
	}
}
