/*
 * Page-change listener for the photo-selection pager. Each time a page is selected, it updates
 * that page's caption and the screen title, then attaches the page's photo tags to its
 * ImageViewTag.
 */
package com.norrotix.android.show.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.widget.ImageViewTag;

import java.util.Iterator;
import java.util.List;

final class PagerPageListener implements ViewPager.OnPageChangeListener {
	final AddHomePagerSelectActivity activity;

	PagerPageListener(AddHomePagerSelectActivity addhomepagerselectactivity) {
		activity = addhomepagerselectactivity;
	}

	@Override
	public final void onPageScrollStateChanged(int i) {
	}

	@Override
	public final void onPageScrolled(int i, float f, int j) {
	}
	
	// 标签只在页面第一次被选中时加载
	@Override
	public final void onPageSelected(int i) {
         ((TextView)activity.titleViews.get(i)).setText(activity.textResIds[i]);
        activity.setTitleText(activity.getString(activity.titleResIds[i]));
        List photos = activity.user.getInfo().photos;
        // Page i is handled only when it has both a photo entry and a tag view, so pages beyond
        // either list just skip the tag step.
        if(i < photos.size() && i < activity.tagViews.size())
        {
            ImageViewTag imageviewtag = (ImageViewTag)activity.tagViews.get(i);
            // Each tag view's tag must already hold a Boolean; true means its tags were added, as
            // PhotoLoadOnFocus does for page 0.
            if(!((Boolean)imageviewtag.getTag()).booleanValue())
            {
                Iterator iterator = photos.iterator();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    PartShowPhoto partshowphoto = (PartShowPhoto)iterator.next();
                    // Photos are matched by their id rather than by list position, so every photo
                    // whose id equals i adds its tags, e.g. page 2 takes the tags of all photos
                    // with id 2.
                    if(partshowphoto.id == i)
                        imageviewtag.addTags(partshowphoto.tags);
                } while(true);
                imageviewtag.setTag(Boolean.valueOf(true));
            }
        }
	}
}
