/*
 * Picker callback that writes the chosen text into marketPriceEdit and stores the chosen index as
 * the product's status, so both always come from the same pick.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.widget.OnValueSelectedListener;

final class SizePickListener implements OnValueSelectedListener {
    
    final AddProductPublishActivity activity;
    
    SizePickListener(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueSelected(final String value, final int index) {
        activity.marketPriceEdit.setText(value);
        activity.product.status = index;
    }
    
}
