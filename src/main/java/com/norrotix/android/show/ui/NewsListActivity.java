/*
 * Shows a pull-to-refresh staggered grid of news items with an auto-cycling image carousel added
 * as the grid's header. The grid's list request is defined by getUrl, getRequestParams and
 * parseItems. The carousel is requested from NEWS_CAROUSEL each time the screen becomes visible,
 * and onCarouselLoaded posts the parsed list as message 101, which handleMessage turns into
 * slides. Tapping a grid item or a slide opens NewsInfoActivity, and the carousel cycles only
 * between onResume and onPause.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener;
import com.etsy.android.grid.StaggeredGridView;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.ImageTwoTextHolder;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.ViewCarousel;
import com.norrotix.android.show.bean.ViewNews;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BarTitle;
import com.norrotix.android.show.widget.ImageIndicators;
import com.norrotix.android.show.widget.ImageSliderView;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.util.List;

import org.json.JSONObject;

public class NewsListActivity extends GridBaseActivity implements OnSliderClickListener {

    SliderLayout sliderLayout;
    private BarTitle titleBar;
    private ImageIndicators indicators;

    @Override
    protected final View getItemView(LayoutInflater layoutInflater, Base base, View convertView) {
        final ViewNews item = (ViewNews) base;
        ImageTwoTextHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_news_list, null);
            holder = new ImageTwoTextHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon_imageview);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_textview);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle_textview);
            convertView.setTag(holder);
        } else {
            holder = (ImageTwoTextHolder) convertView.getTag();
        }

        ImageLoaderHelper.getInstance(context).displayImage(item.cover.url,holder.iconView);
        holder.titleView.setText(item.title);
        holder.subtitleView.setText(item.summary);

        return convertView;
    }

    @Override
    protected final void onItemClicked(Base base) {
        // Opens the detail screen with show_type 2 and the whole parcelled item, unlike
        // onSliderClick, which sends show_type 1 with only an id.
        ViewNews item = (ViewNews) base;
        // Create intent
        Intent intentInfo = new Intent(new Intent(context, NewsInfoActivity.class));
        intentInfo.putExtra("show_type",2);
        intentInfo.putExtra("info",item);
        startIntentWithFlags(intentInfo, -1);
        overridePendingTransition(R.anim.scale_in, R.anim.anim_stay);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 101:
                // The page indicators are shown only for three or more slides; with two slides
                // they are set INVISIBLE, so they keep their space in the layout.
                List<ViewCarousel> newsCarouselList = (List<ViewCarousel>) msg.obj;
                if (newsCarouselList.size() >= 3) {
                    indicators.setVisibility(View.VISIBLE);
                } else {
                    indicators.setVisibility(View.INVISIBLE);
                }
                for (ViewCarousel item : newsCarouselList) {
                    ImageSliderView imageSliderView = new ImageSliderView(this);
                    imageSliderView.image(item.image.url)
                            .error(R.drawable.ad_default_error)
                            .empty(R.drawable.ad_default_empty)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                            .setOnSliderClickListener(this);
                    // The carousel id is stored on each slide's bundle under "id" so that
                    // onSliderClick can read it back when the slide is tapped.
                    imageSliderView.getBundle().putInt("id", item.id);
                    sliderLayout.addSlider(imageSliderView);
                }
                // Advances once and then starts cycling again with the duration set in onCreate.
                sliderLayout.moveNextPosition();
                sliderLayout.startAutoCycle();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header is inflated with no parent and added to the grid, so sliderLayout and
        // indicators exist before onResume first calls startAutoCycle.
        setContentView(R.layout.activity_grid_base);
        titleBar = (BarTitle) findViewById(R.id.activity_title);
        titleBar.setTitle(getString(R.string.news_title));
        titleBar.setClickListener(new NewsListCloseClickListener(this));
        initViews((PullToRefreshStaggeredGridView) findViewById(R.id.main_grid_view), null, findViewById(R.id.ll_empty_view));
        View headerView = getLayoutInflater().inflate(R.layout.layout_header_ads, null);
        sliderLayout = (SliderLayout) headerView.findViewById(R.id.header_ad_pager);
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        indicators = (ImageIndicators) headerView.findViewById(R.id.header_ad_indicators);
        // The indicators are registered as a page-change listener so they follow the slider's
        // current page.
        sliderLayout.addOnPageChangeListener(indicators);
        // Each slide stays on screen for 4000 ms while auto-cycling.
        sliderLayout.setDuration(4000);
        StaggeredGridView gridView = ((PullToRefreshStaggeredGridView) findViewById(R.id.main_grid_view)).getRefreshableView();
        gridView.addHeaderView(headerView);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Only a change to visible triggers the request, and each such change posts a new carousel
        // request.
        if (visible) {
            UploadParams params = new UploadParams((Activity) context);
            HttpUtil.getInstance().post(context, true, ApiUrls.NEWS_CAROUSEL, params, null, new NewsListLoadCallback(this), new NewsListToastCallback(this), null);
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly, so the overridden finish plays the scale-out exit animation.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_stay, R.anim.scale_out);
    }

    @Override
    protected final boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.HOME;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cycling is started on resume and stopped on pause, so the slider does not advance while
        // the screen is in the background.
        sliderLayout.startAutoCycle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sliderLayout.stopAutoCycle();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // -1 is the default for a slide whose bundle has no "id", and such a slide opens nothing.
        final int id = slider.getBundle().getInt("id", -1);
        if (id != -1) {
            Intent intentInfo = new Intent(context, NewsInfoActivity.class);
            intentInfo.putExtra("show_type",1);
            intentInfo.putExtra("id", id);
            startIntentWithFlags(intentInfo, -1);
            overridePendingTransition(R.anim.scale_in, R.anim.anim_stay);
        }
    }

    @Override
    protected final RequestParams getRequestParams() {
        return new UploadParams((Activity) context);
    }

    @Override
    protected final String getUrl() {
        return ApiUrls.NEWS_LIST;
    }

    @Override
    protected final List parseItems(final JSONObject jsonObject) {
        return JsonParser.parseNewsList(jsonObject);
    }

    // Hands the parsed carousel list to the handler as message 101.
    void onCarouselLoaded(JSONObject jsonObject) {
        sendMessage(101, JsonParser.parseCarouselList(jsonObject));
    }

}
