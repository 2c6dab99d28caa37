package com.norrotix.android.show.ui;

import android.view.View;

final class FinishOnClickListener2 implements View.OnClickListener {
	final AddHomePagerSelectActivity activity;

	FinishOnClickListener2(AddHomePagerSelectActivity addhomepagerselectactivity) {
		activity = addhomepagerselectactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
