/*
 * Keeps the brand activity in step with its pager. On each page selection it updates the arrows
 * and the counter, sets the parent UserInfoActivity editable only for the first page, and shows
 * the page's title and tags. Scroll callbacks are ignored.
 */
package com.norrotix.android.show.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.widget.ImageViewTag;

final class BrandPageChangeListener implements ViewPager.OnPageChangeListener {
    final UserInfoBrandActivity activity;

    BrandPageChangeListener(UserInfoBrandActivity userInfoBrandActivity) {
        this.activity = userInfoBrandActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.updateArrows(position);
        ((UserInfoActivity) this.activity.getParent()).setEditable(position == 0);
        // The index is one-based: position 0 shows 1.
        this.activity.indexView.setText("" + (position + 1));
        this.activity.totalView.setText("" + this.activity.pageViews.size());
        // If a page's tag is missing or is not a PartShowPhoto, the exception is swallowed and the
        // previous title stays.
        try {
            PartShowPhoto photo = (PartShowPhoto) ((View) this.activity.pageViews.get(position)).getTag();
            this.activity.titleView.setText(photo.text);
        } catch (Exception e) {
        }
        ImageViewTag imageViewTag = (ImageViewTag) this.activity.tagViews.get(position);
        // Tags are added once per page, with the view's Boolean tag marking that this is done.
        // Nothing is added until userInfo has loaded.
        if (this.activity.userInfo != null && !((Boolean) imageViewTag.getTag()).booleanValue()) {
            imageViewTag.addTags(((PartShowPhoto) this.activity.userInfo.photos.get(position)).tags);
            imageViewTag.setTag(Boolean.valueOf(true));
        }
    }
}
