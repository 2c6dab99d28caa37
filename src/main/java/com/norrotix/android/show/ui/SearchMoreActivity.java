/*
 * Shows one category of search results for a keyword in a staggered grid, loaded page by page.
 * onCreate requires both the keyword and the search_what extra, and finishes if either is missing;
 * search_what is sent as type with every page request. Scrolling to the end of the grid while
 * loading is clear sets loading and calls loadPage. A message with what 101 replaces the results
 * and one with what 102 appends to them. The adapter is then refreshed and the saved grid state is
 * restored 100 ms later. Tapping a result opens the user or product screen according to its level.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.MixedShowAdapter;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.ProductSelection;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.util.Md5Utils;
import com.norrotix.android.show.widget.BarSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索更多界面, 分类汇总结果, 瀑布流显示, 分页加载
 * 
 */
public class SearchMoreActivity extends BaseActivity implements
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    public String keyword;
    StaggeredGridView gridView;
    private MixedShowAdapter adapter;
    TextView loadingText;

    /**
     * The page number the scroll trigger requests. It starts at 1.
     */
    int page = 1;
    /**
     * Set by onScroll before a request so that further scroll events do not send another one while
     * it is set.
     */
    boolean loading;
    List results;
    /**
     * Category from the search_what extra. The value -1 marks it as missing.
     */
    int searchType;
    private BarSearch searchBar;

    /**
     * refresh true replaces the list and false appends to it. The grid state is saved before the
     * adapter refresh and restored 100 ms later, so that appending a page keeps the current scroll
     * position.
     */
    private void updateResults(boolean refresh, List more) {
        if (refresh) {
            results.clear();
        }
        results.addAll(more);
        final Parcelable state = gridView.onSaveInstanceState();
        adapter.refresh();
        handler.postDelayed(new RestoreStateRunnable(this, state), 100);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 101) {
            updateResults(true, (List) msg.obj);
        } else if (msg.what == 102) {
            updateResults(false, (List) msg.obj);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_more_layout);

        // 设置搜索关键字
        keyword = getIntent().getStringExtra("keyword");
        // The default -1 lets the check below tell a missing extra from a real category.
        searchType = getIntent().getIntExtra("search_what", -1);
        if (TextUtils.isEmpty(keyword) || searchType == -1) {
            finish();
            return;
        }

        context = this;

        // 设置搜索结果列表
        gridView = (StaggeredGridView) findViewById(R.id.searchmore_grid);
        searchBar = (BarSearch) findViewById(R.id.searchmore_bar);
        searchBar.setQuery(keyword);
        searchBar.setClickListener(new SearchMoreCloseClickListener(this));
        searchBar.setSearchListener(new SearchMoreKeywordListener(this));

        results = new ArrayList<ProductSelection>();
        // The adapter gets this same list object, so the changes made in updateResults are what
        // feed the grid.
        adapter = new MixedShowAdapter(context, results);

        View footer = LayoutInflater.from(context).inflate(
                R.layout.layout_stagger_footer, null);
        // The footer text view shows the loading message set in onScroll.
        loadingText = (TextView) footer
                .findViewById(R.id.stagger_footer_textview);
        gridView.addFooterView(footer);
        gridView.setAdapter(adapter);

        gridView.setOnScrollListener(this);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
    }

    // 供监听器加载指定页
    static void requestPage(SearchMoreActivity activity, int page, String keyword) {
        activity.loadPage(page, keyword);
    }

    private void loadPage(int resetPage, String keyword) {
        final RequestParams params = new UploadParams((Activity) context);
        // Seconds since the epoch. The same value goes into time and into the MD5 signature of
        // keyword, time and the fixed suffix.
        final Long expires = System.currentTimeMillis() / 1000;
        params.put("time", expires);
        // 请求签名: 关键字 + 时间 + 密钥
        final String signData = keyword + expires + "YOUR_API_SIGN_SECRET";
        final String md5signData = Md5Utils.md5Hex(signData);
        params.put("sig", md5signData);
        params.put("keyword", keyword);
        // The caller picks the page: onScroll passes the page field and requestPage passes its own
        // value.
        params.put("page", resetPage);
        params.put("type", searchType);
        HttpUtil.getInstance().post(context, false, ApiUrls.SEARCH_MORE, params, null,
                new SearchMoreResultCallback(this),
                new SearchMoreErrorCallback(this), null);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_fade_exit);
    }

    @Override
    protected void onDestroy() {
        final AppContext ac = (AppContext) getApplication();
        ac.removeFinishableActivity((Activity) context);
        super.onDestroy();
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.HOME;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position,
            long id) {
        return false;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        // The footer's position is past the results: it opens nothing.
        if (position >= adapter.getCount()) {
            return;
        }
        final ProductSelection sel = (ProductSelection) adapter
                .getItem(position);
        // 打开用户或产品
        if (sel.level == ProductSelection.LEVEL_USER) {
            final Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("info", sel.user);
            startIntentWithFlags(intent, -1);
        } else if (sel.level == ProductSelection.LEVEL_PRODUCT) {
            final Intent intent = new Intent(context,
                    ProductInfoActivity.class);
            intent.putExtra("info", sel.product);
            startIntentWithFlags(intent, -1);
        } else {
            return;
        }
        overridePendingTransition(R.anim.in_from_right, R.anim.zoom_enter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Triggers when the last visible position reaches the item count. For example, first 10
        // plus 8 visible reaches a total of 18. The total includes the footer.
        if (!loading
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            loadingText.setText(R.string.loading_next_page);
            loadPage(page, keyword);
        }
    }
}
