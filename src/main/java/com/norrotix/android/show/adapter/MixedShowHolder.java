/*
 * Pairs a user-card holder with a product-footer holder; both are created in the constructor so
 * getView can fill their fields at once.
 */
package com.norrotix.android.show.adapter;

public final class MixedShowHolder {	
	final MixedShowAdapter owner;	
	public MixedShowHolder(final MixedShowAdapter mixedShowAdapter){
		owner = mixedShowAdapter;
		photoPartHolder = new ShowCardHolder();
		textPartHolder = new PhotoItemHolder();
	}
	
	public ShowCardHolder photoPartHolder;		
	public PhotoItemHolder textPartHolder;
	
}
