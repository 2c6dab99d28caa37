/*
 * Finish callback that empties AddProductPublishActivity's pictureList when onFinish is called;
 * the list object is kept and only its items are removed.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.FinishCallback;

final class PublishProductClearCallback implements FinishCallback {
    final AddProductPublishActivity activity;

    PublishProductClearCallback(AddProductPublishActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onFinish() {
		activity.pictureList.clear();
	}
	
}
