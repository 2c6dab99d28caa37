package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Submit handler for the product list. It does nothing when the list is empty.
 */
final class ProductListSubmitClickListener implements OnClickListener {
	final SetProductListActivity activity;

	ProductListSubmitClickListener(SetProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.getItemCount() != 0) {
			// In selection mode, any selection shows the confirm dialog and no selection shows the
			// tip dialog. Outside selection mode it enters selection mode.
			if (this.activity.selectionMode) {
				if (this.activity.selectedProducts.size() > 0) {
					this.activity.confirmDialog.show();
				} else {
					this.activity.tipDialog.show();
				}
			} else {
				this.activity.enableSelectionMode();
			}
		}
	}

}
