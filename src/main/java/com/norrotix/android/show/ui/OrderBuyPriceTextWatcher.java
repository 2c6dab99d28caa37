/*
 * Watches the count field and acts only after each edit. Unless resetInvalidCount handles the
 * edit, it recomputes the total and then enables or disables the plus and minus buttons from the
 * count.
 */
package com.norrotix.android.show.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class OrderBuyPriceTextWatcher implements TextWatcher
{
    final OrderBuyActivity activity;

    OrderBuyPriceTextWatcher(OrderBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        // When resetInvalidCount returns true, nothing else runs for this edit, neither the total nor
        // the buttons.
        if (!this.activity.resetInvalidCount(s))
        {
            this.activity.updateTotal();
            // The count is read again from countInput's current text and parsed with parseCount.
            int i = this.activity.parseCount(this.activity.countInput.getText().toString());
            // At 9999 only minus stays enabled, and at 1 only plus. Any other value, for example
            // 5, enables both buttons.
            if (i == 9999)
            {
                this.activity.plusButton.setEnabled(false);
                this.activity.minusButton.setEnabled(true);
            }
            else if (i == 1)
            {
                this.activity.plusButton.setEnabled(true);
                this.activity.minusButton.setEnabled(false);
            }
            else
            {
                this.activity.plusButton.setEnabled(true);
                this.activity.minusButton.setEnabled(true);
            }
        }
    }
}
