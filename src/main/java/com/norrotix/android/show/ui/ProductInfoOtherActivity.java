package com.norrotix.android.show.ui;

import android.content.Intent;
import android.os.Bundle;

/**
 * Every tab flag is set before super.onCreate, so the base class already sees them when its own
 * setup runs.
 */
public class ProductInfoOtherActivity extends OtherInfoActivity {

	// Index 1 and 2 both open the comment tab, anything else the good tab.
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		index = intent.getIntExtra("index",0);
		
		if(index == 1){
			initialTab=ReviewKind.COMMENT;
		}else if(index ==2){
			initialTab=ReviewKind.COMMENT;
		}else{
			initialTab=ReviewKind.GOOD;
		}
		showGoodTab=true;

		showLookTab=false;
		showCommentTab=true;
		
		
		super.onCreate(savedInstanceState);
	}

}
