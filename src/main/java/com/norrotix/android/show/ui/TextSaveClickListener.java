/*
 * Click handler that sends the entered text through SetTextActivity.submitText.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class TextSaveClickListener implements OnClickListener {
	final SetTextActivity activity;

	TextSaveClickListener(SetTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.submitText();
	}

}
