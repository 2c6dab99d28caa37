/*
 * Click handler for carousel slides: the tapped view's tag is read as a ViewCarousel and passed to
 * HomeEventsActivity.handleCarousel.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.bean.ViewCarousel;

final class HomeEventsCarouselClickListener implements View.OnClickListener {
    final HomeEventsActivity activity;

    HomeEventsCarouselClickListener(HomeEventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each slide view must carry its ViewCarousel as its tag; a tag of another type throws
        // ClassCastException.
        ViewCarousel carousel = (ViewCarousel) v.getTag();
        activity.handleCarousel(carousel);
    }
}
