/*
 * Runs one keyword search over both users and products and shows a short preview of each. onCreate
 * reads the keyword extra, finishing at once when it is empty, then wires the search bar and both
 * result sections and calls search, which posts a signed request to the search-all endpoint. A
 * message with what 101 carries the result as a list of ProductSelection entries. handleMessage
 * splits that list into the users and products lists and fills each section with up to three rows.
 * Each row keeps its bean as its view tag, and openUserInfo or openProduct opens the matching
 * detail screen.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.bean.ProductSelection;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.Md5Utils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BarSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索全部界面, 先显示用户和产品, 然后可点击更多显示同类结果, 每个更多可分页加载
 */
public class SearchAllActivity extends BaseActivity {
    private BarSearch searchBar;
    private LayoutInflater inflater;
    /**
     * Whole sections start hidden in onCreate, and handleMessage shows each one only when its list
     * has entries.
     */
    private LinearLayout userSection, productSection;
    private LinearLayout userListLayout, productListLayout;
    private LinearLayout userMoreButton, productMoreButton;

    /**
     * Raw lists reused across searches: handleMessage clears and refills them, so they only ever
     * hold the latest result.
     */
    private List users, products;
    /**
     * Set once from the intent. Searches started from the search bar pass their own keyword to
     * search and leave this field unchanged.
     */
    String keyword;

    @Override
    public final void handleMessage(Message msg) {
        // 搜索结果
        if (msg.what == 101) {
            // Old rows and old entries are removed first so that a repeated search replaces the
            // previous result instead of appending to it.
            userListLayout.removeAllViews();
            productListLayout.removeAllViews();
            users.clear();
            products.clear();
            final List<ProductSelection> list = (List<ProductSelection>) msg.obj;
            // msg.obj must be a List of ProductSelection. Entries whose level is neither user nor
            // product are dropped.
            for (ProductSelection sel : list) {
                if (sel.level == ProductSelection.LEVEL_USER) {
                    users.add(sel.user);
                } else if (sel.level == ProductSelection.LEVEL_PRODUCT) {
                    products.add(sel.product);
                }
            }
            if (users != null) {
                if (users.size() > 0) {
                    userSection.setVisibility(View.VISIBLE);
                } else {
                    userSection.setVisibility(View.GONE);
                }
                // Only the first three users get rows: five users give three rows, and one user
                // gives one row.
                for (int i = 0; i < 3 && i < users.size(); i++) {
                    final UserInfo u = (UserInfo) users.get(i);
                    final View root = inflater.inflate(
                            R.layout.fragment_item_user_search, null);
                    final ImageView avatarView = (ImageView) root
                            .findViewById(R.id.view_search_avatar);
                    final TextView nameText = (TextView) root
                            .findViewById(R.id.user_confirm_name);
                    final TextView phoneText = (TextView) root
                            .findViewById(R.id.view_search_number);

                    // avatar is dereferenced without a check, so every UserInfo in the result
                    // needs a non-null avatar.
                    ImageLoaderHelper.getInstance(context).displayImage(
                            u.avatar.url, avatarView);
                    nameText.setText(u.nickname);
                    phoneText.setText(u.phone);

                    userListLayout.addView(root);
                    // The tag stores the UserInfo so that a click on this row can recover which
                    // user it stands for.
                    root.setTag(u);
                    root.setOnClickListener(new SearchUserClickListener(this));
                }

                // Exactly three users still shows the more button, because the server may hold
                // more. Two or fewer means everything is already on screen.
                if (users.size() < 3) {
                    userMoreButton.setVisibility(View.GONE);
                } else {
                    userMoreButton.setVisibility(View.VISIBLE);
                }
            }
            if (products != null) {
                if (products.size() > 0) {
                    productSection.setVisibility(View.VISIBLE);
                } else {
                    productSection.setVisibility(View.GONE);
                }
                for (int i = 0; i < 3 && i < products.size(); i++) {
                    final ViewProduct p = (ViewProduct) products.get(i);
                    final View root = inflater.inflate(
                            R.layout.fragment_item_product_search, null);
                    final ImageView avatarView = (ImageView) root
                            .findViewById(R.id.view_search_avatar);
                    final TextView titleView = (TextView) root
                            .findViewById(R.id.view_search_title);

                    ImageLoaderHelper.getInstance(context).displayImage(
                            p.photo.url, avatarView);
                    // The title is the text of the first PartShowPhoto. A product with no photos
                    // keeps the layout's default title text.
                    if (p.photos.size() > 0) {
                        titleView.setText(((PartShowPhoto) p.photos.get(0)).text);
                    }

                    productListLayout.addView(root);
                    root.setTag(p);
                    root.setOnClickListener(new SearchProductClickListener(this));
                }

                // Same rule as for users: the button hides below three products and shows at
                // three.
                if (products.size() < 3) {
                    productMoreButton.setVisibility(View.GONE);
                } else {
                    productMoreButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);

        // 设置搜索关键字
        keyword = getIntent().getStringExtra("keyword");
        if (TextUtils.isEmpty(keyword)) {
            finish();
            return;
        }

        // The view setup and search below read context, so it has to be assigned before them.
        context = this;

        // 设置搜索查询条件
        searchBar = (BarSearch) findViewById(R.id.view_search_bar);
        searchBar.setClickListener(new SearchCloseClickListener(this));
        searchBar.setSearchListener(new SearchKeywordListener(this));
        searchBar.setQuery(keyword);

        // 设置结果列表
        users = new ArrayList<UserInfo>();
        products = new ArrayList<ViewProduct>();
        userSection = (LinearLayout) findViewById(R.id.searchall_users);
        userListLayout = (LinearLayout) findViewById(R.id.searchall_users_list);
        userMoreButton = (LinearLayout) findViewById(R.id.searchall_users_more);
        productSection = (LinearLayout) findViewById(R.id.searchall_products);
        productListLayout = (LinearLayout) findViewById(R.id.searchall_products_list);
        productMoreButton = (LinearLayout) findViewById(R.id.searchall_products_more);
        // Both sections stay hidden until a result with matching entries shows them.
        userSection.setVisibility(View.GONE);
        productSection.setVisibility(View.GONE);
        inflater = LayoutInflater.from(context);

        // 设置侦听器
        userMoreButton.setOnClickListener(new SearchConstructorMoreClickListener(
                this));
        productMoreButton
                .setOnClickListener(new SearchProductMoreClickListener(this));

        // 搜索数据
        search(keyword);
    }

    // 供监听器发起搜索
    static void startSearch(SearchAllActivity activity, String keyword) {
        activity.search(keyword);
    }

    private void search(String keyword) {
        final RequestParams params = new UploadParams((Activity) context);
        // Time in whole seconds. The same value is sent as time and fed into the signature, so
        // both must come from this one variable.
        final Long expires = System.currentTimeMillis() / 1000;
        params.put("time", expires);
        // 请求签名: 关键字 + 时间 + 密钥
        final String signData = keyword + expires + "YOUR_API_SIGN_SECRET";
        // MD5 hex of keyword, then seconds, then the fixed suffix. For example, keyword shoes at
        // time 1000 signs shoes1000 followed by the suffix.
        final String md5signData = Md5Utils.md5Hex(signData);
        params.put("sig", md5signData);
        params.put("keyword", keyword);
        // Asks for up to 5 users and 10 products. The screen still shows only three of each.
        params.put("u_count", 5);
        params.put("p_count", 10);
        HttpUtil.getInstance().post(context, true, ApiUrls.SEARCH_ALL, params, null,
                new SearchAllResultCallback(this), new SearchAllErrorCallback(
                        this), null);
    }

    protected final void openUserInfo(UserInfo u) {
        // The whole UserInfo travels as the info extra, so it must be a type an Intent can carry.
        final Intent userIntent = new Intent(context, UserInfoActivity.class);
        userIntent.putExtra("info", u);
        startIntentWithFlags(userIntent, -1);
        overridePendingTransition(R.anim.in_from_right, R.anim.zoom_enter);
    }

    protected final void openProduct(ViewProduct p) {
        final Intent productIntent = new Intent(context,
                ProductInfoActivity.class);
        productIntent.putExtra("info", p);
        startIntentWithFlags(productIntent, -1);
        overridePendingTransition(R.anim.in_from_right, R.anim.zoom_enter);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so the custom exit animation is applied.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set right after super.finish so it replaces the default closing
        // animation.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_fade_exit);
    }

    @Override
    protected void onDestroy() {
        final AppContext ac = (AppContext) getApplication();
        // Removes this activity from the application's finishable-activity list before the base
        // class tears down.
        ac.removeFinishableActivity((Activity) context);
        super.onDestroy();
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.HOME;
    }
}
