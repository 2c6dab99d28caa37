package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Submits the text by calling the same submitText() as the save button.
 */
final class TextSubmitClickListener implements OnClickListener {
	final SetTextActivity activity;

	TextSubmitClickListener(SetTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.submitText();
	}

}
