/*
 * Key handler for BarSearch's text field. On Enter key-down it passes the field's current text to
 * the search listener, if one is set, and consumes the event even without a listener. Every other
 * key, and Enter's key-up, returns false so the event passes on.
 */
package com.norrotix.android.show.widget;

import android.view.KeyEvent;
import android.view.View;

final class SearchKeyListener implements View.OnKeyListener {
	final BarSearch search;
	SearchKeyListener(BarSearch search) {
		this.search = search;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
			if(search.listener != null) {
				search.listener.onSearch(search.searchEdit.getText().toString());
			}
			return true;
		}
		return false;
	}

}
