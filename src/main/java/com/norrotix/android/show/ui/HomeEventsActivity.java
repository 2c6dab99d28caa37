/*
 * Shows a pull-to-refresh staggered grid of user cards beneath a header that holds a carousel or
 * single banner plus schedule and format buttons, and runs as a child screen whose parent
 * HomeActivity takes back presses and launches detail screens. Each onVisibilityChanged posts a
 * carousel request (unless skipNextHeaderLoad cleared loadHeader for that one call) and an
 * event-info request. Carousel JSON goes through handleCarouselResponse and sendMessage to
 * handleMessage, which builds the banner or slider views. parseShareInfo fills the button URLs and
 * share texts, and the share bitmap is loaded lazily and released by closeShare. The base grid
 * class loads the list through getUrl, getRequestParams and parseItems, and searchMode switches
 * both the URL and the parameters.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderLayout.Transformer;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener;
import com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType;
import com.etsy.android.grid.StaggeredGridView;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.adapter.SelectableItemHolder;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewCarousel;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.BitmapUtils;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BottomMenuDialog;
import com.norrotix.android.show.widget.ImageIndicators;
import com.norrotix.android.show.widget.ImageSliderView;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class HomeEventsActivity extends GridBaseActivity implements View.OnClickListener, OnSliderClickListener {

    /**
     * Message code that carries the parsed carousel list from handleCarouselResponse to
     * handleMessage, so the slider views are built in the message handler rather than inside the
     * network callback.
     */
    private static final int CMD_LOAD_CAROUSEL = 101;

    /**
     * Label colour for a card whose item is favorited or subscribed; unselectedColor is used
     * otherwise, and getItemView and onItemUpdated both choose between the two.
     */
    private int selectedColor = Color.parseColor("#03C4C9");
    private int unselectedColor = Color.parseColor("#666666");

    /**
     * Pull-to-refresh wrapper whose inner StaggeredGridView carries headerView as a header row, so
     * the carousel scrolls together with the user cards.
     */
    private PullToRefreshStaggeredGridView refreshView;
    /**
     * Inflated with a null parent because it is attached through addHeaderView, not placed inside
     * a layout.
     */
    private View headerView;

    // header views
    private Button formatButton;
    private Button scheduleButton;
    private ImageIndicators indicators;
    /**
     * Visible only when exactly one carousel arrives; its tag then holds that carousel for the
     * click listener, and the tag is cleared otherwise.
     */
    private ImageView singleBanner;
    /**
     * Bottom share menu; onCreate gives it four item listeners, one each for poster, share card,
     * file share and weibo share.
     */
    BottomMenuDialog menuDialog;
    SliderLayout sliderLayout;

    /**
     * Sent as user_type on list requests only while searchMode is false.
     */
    int userType = 1;
    /**
     * searchMode picks both the list URL and whether keyword or user_type is sent; loadHeader is
     * set back to true at the end of every onVisibilityChanged, so clearing it skips exactly one
     * carousel request.
     */
    boolean searchMode = false, loadHeader = true;
    String title;
    /**
     * Filled by parseShareInfo; while either is null or empty, a tap on its header button does
     * nothing.
     */
    private String scheduleUrl, formatUrl;
    String shareTitle, shareDesc, shareUrl;
    File shareFile;
    /**
     * Sent only in searchMode, in place of user_type.
     */
    String keyword;
    // the event this tab shows, the id of its list requests
    int shareId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_home_events);
        headerView = LayoutInflater.from(context).inflate(
                R.layout.layout_home_header, null);
        singleBanner = (ImageView) headerView
                .findViewById(R.id.layout_home_single_header);
        sliderLayout = (SliderLayout) headerView
                .findViewById(R.id.layout_home_slider);
        indicators = (ImageIndicators) headerView
                .findViewById(R.id.layout_home_indicators);
        // The slider advances every 4000 ms, and indicators listen for page changes so the dots
        // follow the visible slide.
        sliderLayout.setPresetTransformer(Transformer.Default);
        sliderLayout.addOnPageChangeListener(indicators);
        sliderLayout.setDuration(4000L);

        scheduleButton = (Button) headerView
                .findViewById(R.id.layout_home_button_schedule);
        formatButton = (Button) headerView
                .findViewById(R.id.layout_home_button_format);

        refreshView = (PullToRefreshStaggeredGridView) findViewById(R.id.root_show_group);
        StaggeredGridView grid = refreshView.getRefreshableView();
        // The header is added to the grid before initViews hands the refresh view and empty view
        // to the base class.
        grid.addHeaderView(headerView);

        initViews(refreshView, null, findViewById(R.id.root_show_empty_view));
        menuDialog = new BottomMenuDialog(context);
        title = getString(R.string.home_title_home_events);

        scheduleButton.setOnClickListener(this);
        formatButton.setOnClickListener(this);

        // Argument order sets which listener answers which menu item: poster, share card, file,
        // weibo.
        menuDialog.setItemClickListeners(new HomeEventsPosterClickListener(this),
                new HomeEventsShareCardClickListener(this),
                new HomeEventsFileShareListener(this),
                new HomeEventsWeiboShareListener(this));

        // The receiver listens for the share, search and title-select actions and is unregistered
        // in onDestroy.
        receiver = new HomeEventsReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norrotix.android.show.ACTION_HOME_ACTION_SHOW_SHARE");
        filter.addAction("com.norrotix.android.show.ACTION_HOME_TO_SEARCH_EVENT");
        filter.addAction("com.norrotix.android.show.ACTION_HOME_ACTION_TITLE_SELECT");
        registerReceiver(receiver, filter);
    }

    /**
     * Stays null until onCreate registers it, which is why onDestroy checks it before
     * unregistering.
     */
    private HomeEventsReceiver receiver;

    @Override
    public void onBackPressed() {
        // Back presses go to the parent activity, so this screen must run as a child; a null
        // parent would throw here.
        getParent().onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Auto-cycling is stopped and every slider removed before the header is detached from the
        // grid.
        sliderLayout.stopAutoCycle();
        sliderLayout.removeAllSliders();
        // Looks the view up again into a local that shadows the field; it resolves to the same
        // container created in onCreate.
        PullToRefreshStaggeredGridView refreshView = (PullToRefreshStaggeredGridView) findViewById(R.id.root_show_group);
        StaggeredGridView grid = refreshView.getRefreshableView();
        grid.removeHeaderView(headerView);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-cycling runs only between onResume and onPause, so the carousel does not keep
        // advancing while the screen is hidden.
        sliderLayout.startAutoCycle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sliderLayout.stopAutoCycle();
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.NONE;
    }

    @Override
    protected final View getItemView(LayoutInflater inflater, Base base,
                                     View convertView) {
        // Items are cast to UserInfo, so the list parsed by parseItems must hold only UserInfo
        // objects.
        UserInfo info = (UserInfo) base;
        SelectableItemHolder holder;
        // View-holder reuse: child views are looked up once per new row and read back from the tag
        // on recycled rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_user_view, null);
            holder = new SelectableItemHolder();
            holder.coverView = (ImageView) convertView
                    .findViewById(R.id.item_show_user_header);
            holder.leftBox = (LinearLayout) convertView
                    .findViewById(R.id.item_show_user_favorite);
            holder.leftCheck = (CheckBox) convertView.findViewById(R.id.home_checkbox1);
            holder.leftText = (TextView) convertView
                    .findViewById(R.id.item_show_user_favorite_text);
            holder.rightBox = (LinearLayout) convertView
                    .findViewById(R.id.item_show_user_subscribe);
            holder.rightCheck = (CheckBox) convertView.findViewById(R.id.home_checkbox2);
            holder.rightText = (TextView) convertView
                    .findViewById(R.id.item_show_user_subscribe_text);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.item_show_user_name);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.item_show_user_desc);
            convertView.setTag(holder);
        } else {
            holder = (SelectableItemHolder) convertView.getTag();
        }
        // The tags and listeners are reset on every bind because a recycled row still holds the
        // previous item; onClick reads the item back from these tags.
        holder.leftBox.setTag(info);
        holder.rightBox.setTag(info);
        holder.leftBox.setOnClickListener(this);
        holder.rightBox.setOnClickListener(this);
        // Falls back to the avatar when the cover URL is empty, so every card shows some image.
        if (!TextUtils.isEmpty(info.cover.url)) {
            ImageLoaderHelper.getInstance(context).displayImage(info.cover.url,
                    holder.coverView);
        } else {
            ImageLoaderHelper.getInstance(context).displayImage(info.avatar.url,
                    holder.coverView);
        }
        // Both checkboxes are hidden, so the favorite and subscribe state shows only through the
        // label colour.
        holder.leftCheck.setVisibility(View.GONE);
        holder.rightCheck.setVisibility(View.GONE);
        if (info.favoriteCount <= 0) { // 数量为负时按 0 显示
            // The clamp writes back into the item, so later binds and onItemUpdated also see 0;
            // for example, fansCount -2 is shown as "<show_fans> 0".
            info.favoriteCount = 0;
        }
        if (info.fansCount <= 0) {
            info.fansCount = 0;
        }
        holder.leftText.setText(getString(R.string.show_go) + " " + info.favoriteCount);
        holder.rightText.setText(getString(R.string.show_fans) + " " + info.fansCount);
        if (info.favorited) {
            holder.leftText.setTextColor(selectedColor);
        } else {
            holder.leftText.setTextColor(unselectedColor);
        }
        if (info.subscribed) {
            holder.rightText.setTextColor(selectedColor);
        } else {
            holder.rightText.setTextColor(unselectedColor);
        }
        // An empty brand shows a fixed placeholder; the description tries intro.other, then
        // signature, then a single space.
        if (!TextUtils.isEmpty(info.brand)) {
            holder.titleText.setText(info.brand);
        } else {
            holder.titleText.setText("无");
        }
        if (!TextUtils.isEmpty(info.intro.other)) {
            holder.priceText.setText(info.intro.other);
        } else if (!TextUtils.isEmpty(info.signature)) {
            holder.priceText.setText(info.signature);
        } else {
            holder.priceText.setText(" ");
        }
        return convertView;
    }

    @Override
    public final void onItemUpdated(View convertView, Base base) {
        UserInfo info = (UserInfo) base;
        super.onItemUpdated(convertView, info);
        if (convertView != null) {
            SelectableItemHolder holder = (SelectableItemHolder) convertView
                    .getTag();
            if (info.favoriteCount <= 0) { // 数量为负时按 0 显示
                info.favoriteCount = 0;
            }
            if (info.fansCount <= 0) {
                info.fansCount = 0;
            }
            holder.leftText.setText(getString(R.string.show_go) + " " + info.favoriteCount);
            holder.rightText.setText(getString(R.string.show_fans) + " " + info.fansCount);
            if (info.favorited) {
                holder.leftText.setTextColor(selectedColor);
            } else {
                holder.leftText.setTextColor(unselectedColor);
            }
            if (info.subscribed) {
                holder.rightText.setTextColor(selectedColor);
            } else {
                holder.rightText.setTextColor(unselectedColor);
            }
        }
    }

    @Override
    protected final void onItemClicked(Base base) {
        UserInfo info = (UserInfo) base;
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("info", info);
        ((HomeActivity) getParent()).startIntentWithFlags(intent, -1);
        ((HomeActivity) getParent()).overridePendingTransition(
                R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public final void handleMessage(Message msg) {
        // The base class handles its own messages first; only CMD_LOAD_CAROUSEL is handled here.
        super.handleMessage(msg);
        switch (msg.what) {
            case CMD_LOAD_CAROUSEL:
                List<ViewCarousel> carousels = (List<ViewCarousel>) msg.obj;
                // Exactly one carousel shows the static banner; any other count, including zero,
                // goes to the slider branch.
                if (carousels.size() == 1) {
                    singleBanner.setVisibility(View.VISIBLE);
                    singleBanner.setTag(carousels.get(0));
                    ImageLoaderHelper.getInstance(context).displayImage(
                            carousels.get(0).image.url, singleBanner);
                    singleBanner
                            .setOnClickListener(new HomeEventsCarouselClickListener(
                                    this));
                } else {
                    // The banner is made invisible, not gone, and its listener and tag are cleared
                    // so a tap cannot open an old carousel.
                    singleBanner.setVisibility(View.INVISIBLE);
                    singleBanner.setOnClickListener(null);
                    singleBanner.setTag(null);
                    // The indicators show only for exactly three carousels; for example, two
                    // carousels give two sliders with no dots.
                    if (carousels.size() == 3) {
                        indicators.setVisibility(View.VISIBLE);
                    } else {
                        indicators.setVisibility(View.INVISIBLE);
                    }
                    for (ViewCarousel carousel : carousels) {
                        ImageSliderView imagePresenter = new ImageSliderView(
                                HomeEventsActivity.this);
                        imagePresenter.image(carousel.image.url);
                        imagePresenter.error(R.drawable.pic_fail);
                        imagePresenter.empty(R.drawable.pic_default);
                        if (carousel.description != null) {
                            imagePresenter.description(carousel.description);
                        }
                        imagePresenter.setScaleType(ScaleType.CenterCrop)
                                .setOnSliderClickListener(HomeEventsActivity.this);
                        // The carousel is stored in the slider's bundle under "info", where
                        // onSliderClick reads it back.
                        imagePresenter.getBundle().putParcelable("info", carousel);
                        sliderLayout.addSlider(imagePresenter);
                    }
                    sliderLayout.moveNextPosition();
                    // Restarts cycling with no initial delay and a 4000 ms period, matching the
                    // duration set in onCreate.
                    sliderLayout.startAutoCycle(0L, 4000L, true);
                }
                break;
        }
    }

    @Override
    protected final RequestParams getRequestParams() {
        // Every list request sends id 1, then either keyword (search) or user_type (event list),
        // never both.
        RequestParams params = new UploadParams((Activity) context);
        params.put("id", 1);
        if (searchMode) {
            params.put("keyword", keyword);
        } else {
            params.put("user_type", userType);
        }
        return params;
    }

    @Override
    protected final String getUrl() {
        // Must agree with getRequestParams: SEARCH_USER_LIST goes with keyword, and
        // EVENT_USER_LIST goes with user_type.
        return searchMode ? ApiUrls.SEARCH_USER_LIST : ApiUrls.EVENT_USER_LIST;
    }

    @Override
    protected final List parseItems(JSONObject jobj) {
        return JsonParser.parseUserInfoList(jobj);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The favorite and subscribe cases return after posting; schedule and format break out to
        // the shared launch at the end, and any other id returns.
        switch (v.getId()) {
            case R.id.item_show_user_favorite:
                UserInfo info = (UserInfo) v.getTag();
                // The action is the opposite of the current state: an unfavorited item posts
                // ADD_FAVORITE and a favorited one posts CANCEL_FAVORITE. The callback gets the
                // same UserInfo.
                String url = !info.favorited ? ApiUrls.ADD_FAVORITE : ApiUrls.CANCEL_FAVORITE;
                RequestParams params = new UploadParams((Activity) context);
                // The favorite request sends the current user's id as uid and the item id as pid;
                // the subscribe request below sends only fuid.
                params.put("uid", ((AppContext) getApplication()).getCurrentUser().getUserId());
                params.put("pid", info.id);
                params.put("type", 0);
                HttpUtil.getInstance().post(context, false, url,
                        params, null, new HomeEventsFavoriteCallback(this, info), new HomeEventsToastCallback(this), null);
                return;

            case R.id.item_show_user_subscribe:
                info = (UserInfo) v.getTag();
                url = !info.subscribed ? ApiUrls.ADD_SUBSCRIBE : ApiUrls.CANCEL_SUBSCRIBE;
                params = new UploadParams((Activity) context);
                params.put("fuid", info.id);
                params.put("type", 0);
                HttpUtil.getInstance().post(context, false, url,
                        params, null, new HomeEventsSubscribeCallback(this, info), new HomeEventsSubscribeErrorHandler(this), null);
                return;

            case R.id.layout_home_button_schedule:
                // A button whose URL has not arrived yet, or came back empty, ignores the tap.
                if (TextUtils.isEmpty(scheduleUrl)) {
                    return;
                }
                intent = new Intent(context, SetWebViewActivity.class);
                intent.putExtra("title", getString(R.string.home_title_schedule));
                intent.putExtra("data", scheduleUrl);
                break;

            case R.id.layout_home_button_format:
                if (TextUtils.isEmpty(formatUrl)) {
                    return;
                }
                intent = new Intent(context, SetWebViewActivity.class);
                intent.putExtra("title", getString(R.string.home_title_format));
                intent.putExtra("data", formatUrl);
                break;

            default:
                return;
        }
        ((HomeActivity) getParent()).startActivity(intent);
        ((HomeActivity) getParent()).overridePendingTransition(
                R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reads back the carousel stored under "info" in handleMessage; a slider without one is
        // ignored.
        ViewCarousel carousel = (ViewCarousel) slider.getBundle().getParcelable("info");
        if (carousel != null) {
            handleCarousel(carousel);
        }
    }

    void handleCarousel(ViewCarousel carousel) {
        Intent intent;
        // Carousel type picks the target: 1 user detail, 2 product detail, 3 news with show_type
        // 1, 4 web page for carousel.url. Any other type shows a toast and returns before the
        // animation.
        if (carousel.type == 1) {
            intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("info", new UserInfo(carousel.id));
            ((HomeActivity) getParent()).startIntentWithFlags(intent, -1);
        } else if (carousel.type == 2) {
            intent = new Intent(context, ProductInfoActivity.class);
            ViewProduct product = new ViewProduct();
            product.id = carousel.id;
            intent.putExtra("info", product);
            ((HomeActivity) getParent()).startIntentWithFlags(intent, -1);
        } else if (carousel.type == 3) {
            intent = new Intent(context, NewsInfoActivity.class);
            intent.putExtra("show_type", 1);
            intent.putExtra("id", carousel.id);
            ((HomeActivity) getParent()).startIntentWithFlags(intent, -1);
        } else if (carousel.type == 4) {
            intent = new Intent(context, SetWebViewActivity.class);
            intent.putExtra("data", carousel.url);
            ((HomeActivity) getParent()).startIntentWithFlags(intent, -1);
        } else {
            ToastUtils.showToast(context, R.string.toast_error_invalid_params);
            return;
        }
        ((HomeActivity) getParent()).overridePendingTransition(
                R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public final void onVisibilityChanged(boolean isRefresh) {
        // The carousel request is skipped once after skipNextHeaderLoad; the event-info request is
        // posted on every call.
        if (loadHeader) {
            UploadParams params = new UploadParams((Activity) context);
            HttpUtil.getInstance().post(context, false,
                    ApiUrls.EVENT_CAROUSEL, params, null, new HomeEventsLoadCallback(this), new HomeEventsErrorCallback(this), null);
        }
        loadHeader = true;
        UploadParams params = new UploadParams((Activity) context);
        HttpUtil.getInstance().post(context, false, ApiUrls.EVENT_INFO,
                params, null, new HomeEventsRefreshCallback(this), new HomeEventsRefreshErrorHandler(this), null);
    }

    /**
     * A new title only changes the contestant list, so the next load keeps the header.
     */
    static void skipNextHeaderLoad(HomeEventsActivity activity) {
        // Cleared here and restored by the next onVisibilityChanged, so only the first load that
        // follows keeps the current header.
        activity.loadHeader = false;
    }

    protected final void handleCarouselResponse(JSONObject jobj) {
        // Parsing happens in the callback; the list is then passed through the message queue to
        // handleMessage, which touches the views.
        List<ViewCarousel> carousels = JsonParser.parseHomeCarousels(jobj);
        sendMessage(CMD_LOAD_CAROUSEL, carousels);
    }

    //页面header的用来分享的 Bitmap 及其对应的url
    Bitmap shareBitmap;
    /**
     * Set by parseShareInfo; ensureShareBitmap loads from it only while shareBitmap is null, so a
     * new URL takes effect after closeShare releases the old bitmap.
     */
    String shareImageUrl;

    protected final void parseShareInfo(JSONObject jobj) {
        // optString returns an empty string for a missing key, so a response without schedule_url
        // leaves that button ignoring taps. A missing data, base or share object leaves the
        // earlier values unchanged.
        JSONObject dataObj = jobj.optJSONObject("data");
        if (dataObj != null) {
            JSONObject baseObj = dataObj.optJSONObject("base");
            if (baseObj != null) {
                scheduleUrl = baseObj.optString("schedule_url");
                formatUrl = baseObj.optString("format");
            }
            JSONObject shareObj = dataObj.optJSONObject("share");
            if (shareObj != null) {
                shareTitle = shareObj.optString("title");
                shareDesc = shareObj.optString("desc");
                shareImageUrl = shareObj.optString("img");
                shareUrl = shareObj.optString("url");
            }
        }
    }

    /**
     * Dismisses the menu and recycles the bitmap, so the next share loads it again from
     * shareImageUrl.
     */
    protected final void closeShare() {
        menuDialog.dismiss();
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    final void ensureShareBitmap() {
        // Locks on the activity so concurrent callers load the bitmap at most once;
        // createShareFile uses the same lock.
        synchronized (this) {
            if (shareBitmap == null) {
                shareBitmap = BitmapUtils.loadBitmap(context, shareImageUrl);
            }
        }
    }

    // 将分享用的 Bitmap 保存为文件
    final void createShareFile() {
        // The bitmap is loaded first if needed, then saved under the same lock so the save cannot
        // overlap a load.
        if (shareBitmap == null) {
            ensureShareBitmap();
        }
        synchronized (this) {
            shareFile = BitmapUtils.saveShareImage(shareBitmap);
        }
    }
}
