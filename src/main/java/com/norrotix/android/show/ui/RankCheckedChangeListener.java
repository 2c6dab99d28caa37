/*
 * Keeps RankActivity's pager in step with its radio tabs. The products tab selects page 0 and the
 * constructors tab selects page 1; any other checked id, including -1 when the group is cleared,
 * leaves the pager where it is.
 */
package com.norrotix.android.show.ui;

import android.widget.RadioGroup;

final class RankCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final RankActivity activity;

    RankCheckedChangeListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids are compared with the live tab views' ids, so this needs those views to be present
        // in the activity.
        if (checkedId == activity.productsTab.getId()) {
            activity.viewPager.setCurrentItem(0);
        } else if (checkedId == activity.constructorsTab.getId()) {
            activity.viewPager.setCurrentItem(1);
        }
    }
}
