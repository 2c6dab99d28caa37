/*
 * Pages a fixed list of already-built Views in a ViewPager, using each View itself as the key for
 * its page.
 */
package com.norrotix.android.show.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class PhotoPagerAdapter extends PagerAdapter {	
	
	private List pages;
	
	public PhotoPagerAdapter(final List pages){
		this.pages = pages;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);		
	}

	@Override
	public final int getCount() {
		return pages.size();
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position));
		return pages.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void startUpdate(View container) {
	}

	@Override
	public final void restoreState(Parcelable p, ClassLoader c) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}
	
	@Override
	public final int getItemPosition(Object object) {
		// Reporting every page as gone makes the pager rebuild all pages on each data change.
		return POSITION_NONE;
	}
	
}
