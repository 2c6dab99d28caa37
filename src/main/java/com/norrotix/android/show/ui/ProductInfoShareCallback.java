/*
 * When the Qzone share completes, starts ShareService with a ShareType built from the product id
 * and two fixed numbers.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.other.qq.DefaultUiListener;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.service.ShareType;

final class ProductInfoShareCallback extends DefaultUiListener {
	final ProductInfoSaveClick owner;

	ProductInfoShareCallback(final ProductInfoSaveClick owner) {
		this.owner = owner;
	}

	@Override
	public final void onComplete(final Object response) {
		// Only onComplete is overridden; other events keep DefaultUiListener's handling.
		final Intent i = new Intent(owner.activity.context, ShareService.class);
		i.putExtra("data", new ShareType(owner.activity.product.id, 4, 2));
		owner.activity.startService(i);
	}
}
