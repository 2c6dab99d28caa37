package com.norrotix.android.show.ui;

import android.view.View;

final class SetFollowsListClickListener implements View.OnClickListener {
	final SetFollowsListActivity activity;

	SetFollowsListClickListener(SetFollowsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Nothing happens while the list is empty.
		if (this.activity.getItemCount() != 0)
			if (this.activity.editMode) {
				// An empty selection shows the tip dialog instead of the confirm dialog.
				if (this.activity.selectedUsers.size() > 0)
					this.activity.confirmDialog.show();
				else
					this.activity.tipDialog.show();
			} else
				SetFollowsListActivity.enterEditMode(this.activity);
	}
}
