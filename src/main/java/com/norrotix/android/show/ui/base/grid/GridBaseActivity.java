/*
 * Base for activities that show server-paged items in a staggered grid. A subclass calls initViews
 * with either a pull-to-refresh wrapper or a bare grid, and supplies getUrl, getRequestParams,
 * parseItems and getItemView. onScroll requests the next page whenever the end of the list is
 * visible and loading is false; with an empty list that means the first page. loadPage posts the
 * request with DataResponseListener, ErrorListener and RefreshCompleteListener, and a successful
 * response comes back through parseItems into updateList. The package's listeners and ItemAdapter
 * read and write nextPageId, loading, lastRequestTime and headerViewsCount.
 */
package com.norrotix.android.show.ui.base.grid;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 此Activity为列表Item为图片的Activity
 * <p/>
 */
public abstract class GridBaseActivity extends BaseActivity implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	/**
	 * 下拉刷新显示的View
	 */
	PullToRefreshStaggeredGridView pullToRefreshView;
	/**
	 * 瀑布流列表view
	 */
	StaggeredGridView gridView;
	/**
	 * 适配器
	 */
	ItemAdapter adapter;
	/**
	 * Scroll to top 的按钮
	 */
	private View scrollTopButton;

	private TextView footerText;
	private View footerView;

	/**
	 * 列表的数据
	 */
	private List items;
	/**
	 * Sent as max_id on the next scroll-triggered request; an empty value means the first page.
	 */
	String nextPageId = "";
	/**
	 * Holds -1 until setupGridView runs. ItemAdapter.replaceItem uses it as the header offset into
	 * the grid's child views.
	 */
	int headerViewsCount = -1;
	/**
	 * Stamp of the newest request. DataResponseListener ignores any response whose own stamp
	 * differs.
	 */
	long lastRequestTime = 0;
	/**
	 * When true, onScroll starts no request. It is set while a request runs, cleared if that
	 * fails, and otherwise takes page_is_last from the response, which defaults to true, so a
	 * missing flag stops paging.
	 */
	boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 初始化列表数据
	 */
	protected final void initViews(PullToRefreshStaggeredGridView pullToRefreshView,
								   StaggeredGridView realGridView, View scrollTopButton) {
		this.scrollTopButton = scrollTopButton;
		// When both views are given, the pull-to-refresh wrapper wins and its inner grid is the
		// one configured.
		if (pullToRefreshView != null) {
			this.pullToRefreshView = pullToRefreshView;
			this.gridView = this.pullToRefreshView.getRefreshableView();
			setupGridView();
			this.pullToRefreshView.setMode(Mode.PULL_FROM_START);
			this.pullToRefreshView.setOnRefreshListener(new RefreshListener(this));
		} else if (realGridView != null) {
			this.gridView = realGridView;
			setupGridView();
		} else {
			throw new NullPointerException("必须初始化一个组件PullToRefreshStaggeredGridView或者StaggeredGridView");
		}

		if (this.scrollTopButton != null) {
			this.scrollTopButton.setOnClickListener(new ScrollTopClickListener(this));
		}
	}

	@Override
	public void handleMessage(Message msg) {
	}

	/**
	 * Each call adds another footer and replaces items and the adapter with fresh ones.
	 */
	private void setupGridView() {
		footerView = getLayoutInflater().inflate(R.layout.grid_foot, null);
		footerText = (TextView) footerView.findViewById(R.id.load_text);
		gridView.addFooterView(footerView);
		items = new ArrayList();
		adapter = new ItemAdapter(this, context, items);
		gridView.setAdapter(adapter);
		gridView.setOnScrollListener(this);
		gridView.setOnItemClickListener(this);
		gridView.setOnItemLongClickListener(this);
		headerViewsCount = gridView.getHeaderViewsCount();
	}

	/**
	 * 供同包的监听者加载指定页
	 */
	static void requestPage(GridBaseActivity activity, String maxId) {
		activity.loadPage(maxId);
	}

	private void loadPage(final String maxId) {
		// The stamp is taken before the post, so a slower, older response can be told apart from
		// this one.
		final long requestTime = lastRequestTime = System.currentTimeMillis();
		TextUtils.isEmpty(maxId);
		RequestParams params = getRequestParams();
		// An empty maxId asks for the first page, and DataResponseListener then clears the list.
		params.put("max_id", maxId);
		String url = getUrl();
		HttpUtil.getInstance().post(context, false, url, params, null,
				new DataResponseListener(this, requestTime, maxId),
				new ErrorListener(this),
				new RefreshCompleteListener(this, maxId));
		onVisibilityChanged(TextUtils.isEmpty(maxId));

	}

	/**
	 * 更新列表数据
	 */
	protected void updateList(boolean clear, List newItems, int insertPosition,
							  String nextPageId, boolean loading) {
		if (clear) {
			items.clear();
		}
		// An insertPosition of -1 removes the given items. Any other value appends them at the
		// end, so the position itself is not used.
		if (insertPosition == -1) {
			items.removeAll(newItems);
		} else {
			items.addAll(newItems);
		}

		// The scroll state is saved before the refresh and restored on a later handler turn, after
		// the refresh, so appending a page keeps the user's place.
		Parcelable lastState = gridView.onSaveInstanceState();
		adapter.refresh();
		// 恢复列表的滚动位置
		handler.post(new RestoreScrollRunnable(this, lastState));

		if (items.size() == 0) {
			footerText.setText(R.string.loading_empty);
		}

		this.nextPageId = nextPageId;
		this.loading = loading;
		// loading holds page_is_last. On the last page the footer shows loading_empty or
		// loading_finished, and loading_next_page while more pages remain.
		if (this.loading) {
			if (items == null || items.size() == 0) {
				footerText.setText(getResources().getString(R.string.loading_empty));
			} else {
				footerText.setText(getResources().getString(R.string.loading_finished));
			}
		} else {
			footerText.setText(getResources().getString(R.string.loading_next_page));
		}
	}

	@Override
	public final boolean onItemLongClick(AdapterView view, View clickedView,
										 int position, long id) {
		return false;
	}

	@Override
	public final void onItemClick(AdapterView view, View clickedView, int position, long id) {
		// Positions are shifted by the header count. The footer, at index headers plus item count,
		// fails this check. The catch swallows index errors, so no callback runs for them.
		if (position - gridView.getHeaderViewsCount() < adapter.getCount()) {
			try {
				onItemClicked((Base) adapter.getItem(position - gridView.getHeaderViewsCount()));
			} catch (IndexOutOfBoundsException e) {
			}
		}
	}

	protected void onItemClicked(Base item) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int state) {
		// Images pause only while flinging and keep loading during touch scrolls.
		if (state == SCROLL_STATE_FLING) {
			ImageLoaderHelper.getInstance(context).pause();
		} else {
			ImageLoaderHelper.getInstance(context).resume();
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
							   int visibleItemCount, int totalItemCount) {
		// This is the number of header rows still on screen. With 2 headers, a first visible
		// position of 1 gives 1, and 3 gives 0.
		headerViewsCount = gridView.getHeaderViewsCount() - firstVisibleItem > 0 ? gridView.getHeaderViewsCount() - firstVisibleItem : 0;
		synchronized (this) {
			// This block is synchronized on the activity, the same lock ItemAdapter.replaceItem
			// takes. loading is set before the request, so later onScroll calls while it runs
			// start nothing.
			if (!loading && firstVisibleItem + visibleItemCount >= totalItemCount) {
				loading = true;
				footerText.setText(R.string.loading_more);
				loadPage(nextPageId);
				Log.d("TEXT", "onLoadMoreItems" + loading);
			}
		}
		// The scroll-to-top button shows once the first row is off screen and hides again at the
		// top.
		if (scrollTopButton != null) {
			if (firstVisibleItem > 0 && scrollTopButton.getVisibility() != View.VISIBLE) {
				scrollTopButton.setVisibility(View.VISIBLE);
			} else if (firstVisibleItem == 0 && scrollTopButton.getVisibility() == View.VISIBLE) {
				scrollTopButton.setVisibility(View.INVISIBLE);
			}
		}
		onListScrolled(view, firstVisibleItem);
	}

	protected void onListScrolled(AbsListView view, int firstVisible) {
	}

	protected abstract View getItemView(LayoutInflater inflater, Base item,View itemView);

	protected abstract List parseItems(JSONObject body);

	protected abstract String getUrl();

	protected abstract RequestParams getRequestParams();

	/**
	 * Returns true when an item with the same id is in the list. The visible cell, if there is
	 * one, is passed to onItemUpdated.
	 */
	public final boolean updateItem(Base item) {
		return adapter.replaceItem(item);
	}

	public void onItemUpdated(View clickedView, Base item) {
	}

	/**
	 * Clears the list and paging state without sending a request. Because nextPageId is empty, the
	 * next request is for the first page.
	 */
	public final void reset() {
		loading = false;
		nextPageId = "";
		items.clear();
		adapter.refresh();
	}
}
