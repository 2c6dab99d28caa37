/*
 * Dialog dismiss listener that, once the dialog closes, hands the activity's current shareChoice
 * to the static AddHpmePagerPublicActivity.share.
 */
package com.norrotix.android.show.ui;

import android.content.DialogInterface;

final class PublicDismissListener implements DialogInterface.OnDismissListener {
	final AddHpmePagerPublicActivity activity;

	PublicDismissListener(AddHpmePagerPublicActivity addhpmepagerpublicactivity) {
		activity = addhpmepagerpublicactivity;
	}

	@Override
	public final void onDismiss(DialogInterface dialoginterface) {
		AddHpmePagerPublicActivity.share(activity, activity.shareChoice);
	}
}
