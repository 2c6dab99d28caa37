/*
 * Drives a paged staggered grid under the title bar. After a subclass calls initRefreshView, a
 * scroll near the end or a pull-down calls loadNextPage, which posts the subclass's URL and
 * params. PageResponseHandler then hands the parsed items to onPageLoaded, ErrorHandler reopens
 * paging, and CompleteHandler ends the pull indicator. The package-private fields nextId, loading,
 * gridView, refreshView and adapter are the state shared with those handlers.
 */
package com.norrotix.android.show.ui.base.title;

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
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 网格类基类
 * 顶部标题显示
 * 滚动重复加载
 * 
 */
public abstract class TitleGridBaseActivity extends TitleBaseActivity implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	// 默认值""
	String nextId = "";

	StaggeredGridView gridView;
	PullToRefreshStaggeredGridView refreshView;

	/**
	 * True while a request is pending and also after the last page, so onScroll starts nothing; it
	 * is cleared by onPageLoaded when more pages remain and by ErrorHandler.
	 */
	boolean loading;
	private View backToTopView;
	private List items;
	GridAdapter adapter;
	private TextView footerText;

	// 供同包的刷新监听器调用
	static void callVisibilityChanged(TitleGridBaseActivity activity) {
		// Static package-private bridge that lets PullRefreshListener reach this call; it always
		// passes false.
		activity.onVisibilityChanged(false);
	}

	static void requestNextPage(TitleGridBaseActivity activity, String pId) {
		// Lets PullRefreshListener call the private loadNextPage.
		activity.loadNextPage(pId);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	@Override
	public void handleMessage(Message msg) {

	}

	/**
	 * 刷新状态列表基类
	 * 
	 * @param gridView
	 *            列表组件
	 */
	protected final void initRefreshView(PullToRefreshStaggeredGridView gridView) {
		// Same setup without a back-to-top view, so scrolling then toggles no button.
		initRefreshViewWithBackToTop(gridView, null);
	}

	/**
	 * 刷新状态列表
	 * 回到顶部版本
	 * 
	 * @param gridView
	 *            列表组件
	 * @param backToTopView
	 *            回到顶部View
	 */
	protected final void initRefreshViewWithBackToTop(PullToRefreshStaggeredGridView gridView, View backToTopView) {
		this.backToTopView = backToTopView;
		// A null grid fails here, before any adapter or listener is attached.
		if (gridView == null) {
			throw new NullPointerException("必须初始化一个组件PullToRefreshStaggeredGridView或者StaggeredGridView");
		}
		this.refreshView = gridView;
		// Scrolling, the footer and the adapter work on the inner grid, while the refresh mode and
		// the completion call work on the wrapper.
		this.gridView = this.refreshView.getRefreshableView();
		
		// 添加footer
		View footerView = getLayoutInflater().inflate(R.layout.base_list_footer, null);
		footerText = (TextView) footerView.findViewById(R.id.footerText);
		this.gridView.addFooterView(footerView);
		// The adapter is built over this same list, which updateItems changes before each
		// adapter.refresh.
		items = new ArrayList();
		adapter = new GridAdapter(this, context, items);
		this.gridView.setAdapter(adapter);
		this.gridView.setOnScrollListener(this);
		this.gridView.setOnItemClickListener(this);
		this.gridView.setOnItemLongClickListener(this);
		
		// 设置刷新模式
		this.refreshView.setMode(Mode.PULL_FROM_START);
		// 设置刷新监听器
		this.refreshView.setOnRefreshListener(new PullRefreshListener(this));
		
		if (this.backToTopView != null) {
			this.backToTopView.setOnClickListener(new BackToTopListener(this));
		}
	}

	protected abstract View createItemView(LayoutInflater inflater, Base base, View convertView);
	protected abstract List parseItems(JSONObject jsonObject);
	protected abstract RequestParams getRequestParams();
	protected abstract String getRequestUrl();

	/**
	 * 请求下一页数据
	 * 
	 * @param pId
	 *            作为max_id提交的值
	 */
	private void loadNextPage(String pId) {
		RequestParams params = getRequestParams();
		// An empty max_id asks for the first page; the same key goes to PageResponseHandler, which
		// clears the list when it is empty.
		params.put("max_id", pId);
		// 获取请求链接
		String requestUrl = getRequestUrl();
		
		HttpUtil.getInstance().post(context, false, requestUrl, params, null,
				new PageResponseHandler(this, pId),
				new ErrorHandler(this),
				new CompleteHandler(this));
	}

	/**
	 * 加载完成
	 * 设置列表底部Footer相关
	 * 
	 * @param clear
	 *            是否清空原有数据
	 * @param items
	 *            增量项集合
	 * @param nextId
	 *            通知nextId的值
	 * @param lastPage
	 *            true加载完成
	 */
	protected final void onPageLoaded(boolean clear, List items, String nextId, boolean lastPage) {
		// Always adds items (deleteCount 0), after clearing when clear is true.
		updateItems(clear, items, 0);
		this.nextId = nextId;
		// loading takes lastPage, so after the last page onScroll stops requesting, and otherwise
		// paging opens again.
		this.loading = lastPage;
		if (this.loading) {
			// Example: lastPage true with 0 items shows list_empty and with 12 items shows
			// list_all_loaded; lastPage false shows list_have_more.
			if (this.items == null || this.items.size() == 0) {
				footerText.setText(getResources().getString(R.string.list_empty));
			} else {
				footerText.setText(getResources().getString(R.string.list_all_loaded));
			}
		} else {
			footerText.setText(getResources().getString(R.string.list_have_more));
		}
	}

	/**
	 * 增量更新列表数据
	 * 
	 * @param clear
	 *            true先全部清空
	 * @param items
	 *            更新集合
	 * @param deleteCount
	 *            为-1时从集合中删除items, 否则添加items
	 */
	protected void updateItems(boolean clear, List items, int deleteCount) {
		if (clear) {
			this.items.clear();
		}
		// Only -1 removes; any other deleteCount, such as the 0 from onPageLoaded, adds the items.
		if (deleteCount == -1) {
			this.items.removeAll(items);
		} else {
			this.items.addAll(items);
		}
		// Grid state is saved before the adapter refresh and restored after it, so the scroll
		// position survives the change.
		Parcelable state = gridView.onSaveInstanceState();
		adapter.refresh();
		gridView.onRestoreInstanceState(state);
		// When this runs from onPageLoaded, the footer text is set again right after.
		if (this.items.size() == 0) {
			footerText.setText(R.string.list_empty);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Triggers when the last visible row reaches the total, e.g. 10 + 5 >= 15; setting loading
		// first keeps later scroll events from posting duplicate requests.
		if (!loading && firstVisibleItem + visibleItemCount >= totalItemCount) {
			loading = true;
			footerText.setText(R.string.list_loading_data);
			loadNextPage(nextId);
		}
		if (backToTopView != null) {
			// The button shows once the first row has scrolled off and hides at the top; the
			// visibility checks avoid calling setVisibility on every scroll event.
			if (firstVisibleItem > 0 && backToTopView.getVisibility() != View.VISIBLE) {
				backToTopView.setVisibility(View.VISIBLE);
			} else if (firstVisibleItem == 0 && backToTopView.getVisibility() == View.VISIBLE) {
				backToTopView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 列表项点击触发事件
	 * 
	 * @param view
	 *            触发View
	 * @param position
	 *            序号
	 * @param base
	 *            实例
	 */
	protected void onItemSelected(View view, int position, Base base) {

	}
	
	/**
	 * 列表项长按触发事件
	 * 
	 * @return 是否吸收触摸事件
	 */
	protected boolean onItemLongPressed() {
		return false;
	}
	
	/**
	 * 将文字传给刷新组件
	 * 
	 * @param text
	 *            文字
	 */
	public final void setHeaderTextColor(String text) {
		// Calls made before initRefreshView are ignored.
		if (refreshView != null) {
			refreshView.setHeaderTextColor(text);
		}
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		return onItemLongPressed();
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Positions at or beyond the adapter's count are ignored, so the Base cast runs only for
		// data rows.
		if (position < adapter.getCount()) {
			onItemSelected(view, position, (Base) adapter.getItem(position));
		}
	}

	public final int getItemCount() {
		// items is null until initRefreshView has run.
		return items.size();
	}

	protected final GridAdapter getAdapter() {
		return adapter;
	}

	public final List getItems() {
		// Returns the same list that updateItems changes, not a snapshot.
		return items;
	}
}
