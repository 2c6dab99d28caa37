/*
 * Shows OtherInfoActivityV2 with all three tabs enabled and the first tab chosen from the index
 * extra: 1 gives LOOK, 2 gives COMMENT, any other value, including a missing extra, gives GOOD.
 * Both the tab and the flags are set before super.onCreate runs.
 */
package com.norrotix.android.show.ui;

import android.os.Bundle;

public class UserInfoInteractActivity extends OtherInfoActivityV2 {
    
    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        tabIndex = getIntent().getIntExtra("index", 0);
        if (tabIndex == 1) {
            initialTab = ReviewKindV2.LOOK;
        } else if (tabIndex == 2) {
            initialTab = ReviewKindV2.COMMENT;
        } else {
            initialTab = ReviewKindV2.GOOD;
        }
        
        showGoodTab = true;
        showLookTab = true;
        showCommentTab = true;
        super.onCreate(savedInstanceState);
    }

}
