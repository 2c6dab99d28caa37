package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.KeyboardUtils;

final class SetIntroToggleListener implements View.OnClickListener {
	final SetIntroActivity activity;

	SetIntroToggleListener(SetIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// submitted is true while the fields are editable, so this click calls saveIntro and
		// then locks the fields.
		if (this.activity.submitted) {
			this.activity.saveIntro();
		} else {
			this.activity.setRightResource(R.string.intro_save);
			this.activity.etEdu.setEnabled(true);
			KeyboardUtils.showKeyboard(this.activity.etEdu);
		}
		// toggles between editing and read-only state
		this.activity.submitted = (!this.activity.submitted);
		// The fields follow the flipped flag: they are editable exactly while submitted is true.
		this.activity.etEdu.setEnabled(this.activity.submitted);
		this.activity.etWin.setEnabled(this.activity.submitted);
		this.activity.etWork.setEnabled(this.activity.submitted);
		this.activity.etOther.setEnabled(this.activity.submitted);
	}
}
