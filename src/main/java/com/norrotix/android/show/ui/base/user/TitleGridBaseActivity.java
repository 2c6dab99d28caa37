/*
 * Base for screens that show Base items in a staggered grid with pull-to-refresh and endless
 * paging. A subclass must call setRefreshView after onCreate; until then the grid, items, adapter
 * and footer are null. Scrolling to the end calls loadPage, which requests getUrl() with
 * createParams() plus max_id and hands the response to the load callbacks. handleMessage applies a
 * parsed list to the shared items list and redraws the adapter.
 */
package com.norrotix.android.show.ui.base.user;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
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
import com.norrotix.android.show.net.HttpClientHelper;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 
 * 错落的GridView的基类。
 * 
 */
public abstract class TitleGridBaseActivity extends TitleBaseActivity implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	private StaggeredGridView gridView;
	private GridItemAdapter adapter;
	TextView footerText;
	/**
	 * Starts empty, so the first page request sends an empty max_id.
	 */
	String maxId = "";
	List items;
	PullToRefreshStaggeredGridView refreshLayout;
	/**
	 * While true, onScroll starts no further request, which keeps repeated scroll events from
	 * firing parallel loads.
	 */
	boolean loading;

	@Override
	public void handleMessage(Message msg) {
		// Code 301 appends the list and 302 clears first, as for a refresh; both pass status 0, so
		// both take the add path.
		if (msg.what == 301) {
			updateItems(false, (List) msg.obj, 0);
		} else if (msg.what == 302) {
			updateItems(true, (List) msg.obj, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected final void setRefreshView(PullToRefreshStaggeredGridView pullRefreshView) {
		if (pullRefreshView == null) {
			throw new NullPointerException("必须初始化一个组件PullToRefreshStaggeredGridView或者StaggeredGridView");
		}
		refreshLayout = pullRefreshView;
		gridView = refreshLayout.getRefreshableView();
		View footerView = getLayoutInflater().inflate(R.layout.ui_misc_list_item_foot, null);
		footerText = (TextView) footerView.findViewById(R.id.listview_foot_more);
		// The footer occupies the position after the last item, which is why onItemClick checks
		// the position against the adapter count.
		gridView.addFooterView(footerView);
		// adapter
		items = new ArrayList();
		// The adapter receives this same list object, so updateItems changes what it shows in
		// place before calling refresh.
		adapter = new GridItemAdapter(this, context, items);
		gridView.setAdapter(adapter);
		// listener
		gridView.setOnScrollListener(this);
		gridView.setOnItemClickListener(this);		gridView.setOnItemLongClickListener(this);
		// 下拉刷新
		refreshLayout.setMode(Mode.PULL_FROM_START);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
	}

	private void loadPage(String time) {
		RequestParams params = createParams();
		params.put("max_id", time);
		String url = getUrl();
		HttpClientHelper.getInstance().request(
				context, 
				false, 
				url, 
				params, 
				null,
				new LoadSuccessCallback(this, time), 
				new LoadFailureCallback(this),
				new LoadFinishCallback(this));

	}

	protected void updateItems(boolean fromRefresh, List items, int satuts) {
		if (fromRefresh) {
			this.items.clear();
		}
		// A status of -1 removes the given items; any other value appends them. For example,
		// status -1 with [a] turns [a,b] into [b].
		if (satuts != -1) {
			this.items.addAll(items);
		} else {
			this.items.removeAll(items);
		}
		// Saving and restoring the grid state around the refresh keeps the scroll position.
		Parcelable state = gridView.onSaveInstanceState();
		adapter.refresh();
		gridView.onRestoreInstanceState(state);
		if (this.items.size() == 0) {
			footerText.setText(R.string.not_broadcast);
		}
	}

	@Override
	public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
		return onLongClickItem();
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// With 10 items the footer sits at position 10, which fails 10 < 10, so a footer tap is
		// ignored.
		if (position < adapter.getCount()) {
			onItemSelected(view, position, (Base) adapter.getItem(position));
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {

	}

	/**
	 * 当滚动到最后一个item的时候，调用后台加载数据的方法。
	 */
	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, with first 6, visible 4 and total 10, 6+4 >= 10 starts a load. With an
		// empty grid, 0+0 >= 0 also triggers one.
		if (!loading && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
			loading = true;
			footerText.setText(R.string.load_more);
			loadPage(maxId);
		}
	}

	protected void onItemSelected(View view, int position, Base item) {
		// nothing
	}

	protected boolean onLongClickItem() {
		return false;
	}

	public final void setKeyword(String key) {
		// Does nothing if called before setRefreshView.
		if (refreshLayout != null) {
			refreshLayout.setLabel(key);
		}
	}

	public final int getItemCount() {
		// Requires setRefreshView first, because items is null until then.
		return items.size();
	}

	public final List getItems() {
		return items;
	}

	protected final GridItemAdapter getAdapter() {
		return adapter;
	}
	// Abstract 抽象方法
	
	protected abstract View createItemView(LayoutInflater layoutInflater, Base base, View view);

	protected abstract List parseItems(JSONObject jsonObj);

	protected abstract RequestParams createParams();

	protected abstract String getUrl();

}
