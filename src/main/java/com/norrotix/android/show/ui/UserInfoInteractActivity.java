package com.norrotix.android.show.ui;

import android.os.Bundle;

/**
 * The "index" extra picks the review kind: 1 is LOOK, 2 is COMMENT, and anything else, including a
 * missing extra, is GOOD.
 */
public class UserInfoInteractActivity extends OtherInfoActivityV2 {
    
    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        tabIndex = getIntent().getIntExtra("index", 0);
        if (tabIndex == 1) {
            reviewKind = ReviewKindV2.LOOK;
        } else if (tabIndex == 2) {
            reviewKind = ReviewKindV2.COMMENT;
        } else {
            reviewKind = ReviewKindV2.GOOD;
        }
        
        // These are assigned before super.onCreate, so they already hold these values during the
        // base setup.
        showHeader = true;
        showLikes = true;
        showComments = true;
        super.onCreate(savedInstanceState);
    }

}
