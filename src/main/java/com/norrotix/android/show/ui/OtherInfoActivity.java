/*
 * Shows three tabbed, paged lists (good, look and comment) for the product, show or user passed in
 * the intent's "data" extra, and lets the user post comments. onCreate checks the extra, builds
 * one ViewPager page per enabled tab and wires listener objects that hold this activity. loadPage
 * posts a request carrying the tab's max_id cursor. handlePageResult parses the reply, updates the
 * count and cursor, and sends a message code to handleMessage. That code is routed to updateList,
 * which replaces, appends or prepends rows and refreshes the adapter. The static methods take the
 * activity as a parameter so outside objects can reach its state.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.BaseListAdapter;
import com.norrotix.android.show.adapter.CommentAdapter;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.adapter.PhotoPagerAdapter;
import com.norrotix.android.show.adapter.UserAdapter;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.bean.ViewShow;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.KeyboardUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OtherInfoActivity extends TitleBaseActivity {
	private ViewPager pager;
	private PhotoPagerAdapter pagerAdapter;
	
	/**
	 * Holds the check boxes of only the tabs built in onCreate, in the order good, look, comment,
	 * so index i matches page i in pageViews.
	 */
	ArrayList<CheckBox> tabCheckBoxes;
	/**
	 * Holds one inflated page per enabled tab, in the same order as tabCheckBoxes;
	 * PhotoPagerAdapter gets this list.
	 */
	ArrayList pageViews;
	
	private LinearLayout goodTabContainer;
	CheckBox goodCheckBox;
	TextView goodCountText;

	private LinearLayout lookTabContainer;
	CheckBox lookCheckBox;
	TextView lookCountText;
	
	private LinearLayout commentTabContainer;
	CheckBox commentCheckBox;
	TextView commentCountText;
	
	ViewPagerIndicator pagerIndicator;
	
	PullToRefreshStaggeredGridView goodRefresh;
	StaggeredGridView goodGrid;
	
	PullToRefreshStaggeredGridView lookRefresh;
	StaggeredGridView lookGrid;
	TextView goodFooterText;
	/**
	 * Paging cursor for the good list: empty means the next reply is a first page and replaces the
	 * list; afterwards it holds the reply's "next_id".
	 */
	String goodMaxId = "";
	private List goodList;
	UserAdapter goodAdapter;
	/**
	 * Set from the reply's "page_is_last", which is taken as true when missing, so a reply without
	 * that flag stops further paging.
	 */
	boolean goodLastPage;
	int goodCount = 0;
	
	PullToRefreshStaggeredGridView commentRefresh;
	StaggeredGridView commentGrid;
	TextView lookFooterText;
	String lookMaxId = "";
	private List lookList;
	UserAdapter lookAdapter;
	boolean lookLastPage;
	int lookCount = 0;
	
	TextView commentFooterText;
	String commentMaxId = "";
	private List commentList;
	CommentAdapter commentAdapter;
	boolean commentLastPage;
	int commentCount = 0;
	
	/**
	 * Picks which tab's check box onCreate checks last; null or any other value falls back to the
	 * good tab.
	 */
	protected ReviewKind initialTab;
	/**
	 * These three flags decide whether a tab's page, list and adapter are built; for a tab left
	 * out, those fields stay null.
	 */
	protected boolean showGoodTab;
	protected boolean showLookTab;
	protected boolean showCommentTab;
	
	/**
	 * Only the pager indicator uses activeColor in this class.
	 */
	int activeColor = Color.parseColor("#03c4c9");
	int inactiveColor = Color.parseColor("#666666");
	
	EditText commentInput;
	private Button commentSendButton;
	
	View commentTabView;
	View lookTabView;
	View goodTabView;
	
	private Base userData;
	/**
	 * Stays -1 until onCreate classifies userData; every request reads it as "type".
	 */
	private int userType = -1;
	
	// Inserts freshly posted comments at the top of the comment list
	static void prependComments(OtherInfoActivity activity, Object comments) {
		activity.sendMessage(7, comments);
	}

	/**
	 * These setters mark a tab's list as exhausted, for callers that hold only the activity
	 * reference.
	 */
	static void markGoodLastPage(OtherInfoActivity activity) {
		activity.goodLastPage = true;
	}

	static void markLookLastPage(OtherInfoActivity activity) {
		activity.lookLastPage = true;
	}

	static void markCommentLastPage(OtherInfoActivity activity) {
		activity.commentLastPage = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The extra must be a Base subtype; when it is absent the activity finishes before
		// setContentView, so no views or lists exist.
		userData = getIntent().getParcelableExtra("data");
		if (userData == null) {
			finish();
			return;
		}
		if (userData instanceof ViewProduct || userData instanceof ViewShow) {
			// 1 for a product or a show, 0 for a user. It is sent as "type" on every list and
			// comment request.
			userType = 1;
		} else if (userData instanceof UserInfo) {
			userType = 0;
		} else {
			// Any other Base subtype is rejected the same way, so userType is only ever 0 or 1
			// past this point.
			finish();
			return;
		}

		setContentView( R.layout.product_info_new );
		
		String title = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(title))
			setTitleText(title);
		setButtonStyle(ItemType.NONE);
		setLeftClickListener(new OtherInfoCloseClickListener(this));

		pager = (ViewPager) findViewById(R.id.viewPager);
		pageViews = new ArrayList();

		goodTabContainer = (LinearLayout) findViewById(R.id.tab_good_container);
		goodCheckBox = (CheckBox) findViewById(R.id.tab_good_check_box);
		goodCountText = (TextView) findViewById(R.id.tab_good_count);
		
		lookTabContainer = (LinearLayout) findViewById(R.id.tab_look_container);
		lookCheckBox = (CheckBox) findViewById(R.id.tab_look_check_box);
		lookCountText = (TextView) findViewById(R.id.tab_look_count);
		
		commentTabContainer = (LinearLayout) findViewById(R.id.tab_comment_container);
		commentCheckBox = (CheckBox) findViewById(R.id.tab_comment_check_box);
		commentCountText = (TextView) findViewById(R.id.tab_comment_count);
		
		pagerIndicator = (ViewPagerIndicator) findViewById(R.id.viewPagerIndicator);
		
		// Counts default to 0 when the extra is absent; each label is the string resource, a space
		// and the count, such as the good label followed by " 12".
		goodCount = getIntent().getIntExtra("good", 0);
		lookCount = getIntent().getIntExtra("look", 0);
		commentCount = getIntent().getIntExtra("comment", 0);
		
		goodCountText.setText( getString(R.string.good) + " " + goodCount );
		lookCountText.setText( getString(R.string.label_look) + " " + lookCount );
		commentCountText.setText( getString(R.string.label_comment) + " " + commentCount );
		
		tabCheckBoxes = new ArrayList();
		
		LayoutInflater i = LayoutInflater.from(context);
		View pv;
		
		// Each enabled tab makes its container visible, inflates a page, adds a footer whose text
		// shows loading state, then appends its check box and page together to keep both lists
		// aligned.
		if (showGoodTab) {
			goodTabContainer.setVisibility(View.VISIBLE);
			pv = i.inflate(R.layout.home_list, null);
			goodTabView = pv.findViewById(R.id.listShadowLine);
			goodRefresh = (PullToRefreshStaggeredGridView) pv.findViewById(R.id.list);
			goodRefresh.setOnRefreshListener(new OtherInfoGoodRefreshListener(this));
			goodGrid = goodRefresh.getRefreshableView();
			View footerView = i.inflate(R.layout.footer_list_stagger, null);
			goodFooterText = (TextView) footerView.findViewById(R.id.list_footer_text);
			goodGrid.addFooterView(footerView);
			goodList = new ArrayList();
			// The good tab's grid is goodGrid, showing goodList through goodAdapter.
			goodAdapter = new UserAdapter(context, goodList);
			goodGrid.setAdapter(goodAdapter);
			goodGrid.setOnScrollListener(new OtherInfoGoodScrollListener(this));
			goodTabView.setOnClickListener(new OtherInfoGoodTopClickListener(this));
			tabCheckBoxes.add(goodCheckBox);
			pageViews.add(pv);
		}
		
		if (showLookTab) {
			lookTabContainer.setVisibility(View.VISIBLE);
			// The look tab inflates product_choice rather than home_list but looks up the same
			// listShadowLine and list ids.
			pv = i.inflate(R.layout.product_choice, null);
			// The look tab uses lookTabView, lookRefresh and lookGrid, all bound to
			// lookList.
			lookTabView = pv.findViewById(R.id.listShadowLine);
			lookRefresh = (PullToRefreshStaggeredGridView) pv.findViewById(R.id.list);
			lookRefresh.setOnRefreshListener(new OtherInfoLookRefreshListener(this));
			lookGrid = lookRefresh.getRefreshableView();
			View footerView = i.inflate(R.layout.footer_list_stagger, null);
			lookFooterText = (TextView) footerView.findViewById(R.id.list_footer_text);
			lookGrid.addFooterView(footerView);
			lookList = new ArrayList();
			lookAdapter = new UserAdapter(context, lookList);
			lookGrid.setAdapter(lookAdapter);
			lookGrid.setOnScrollListener(new OtherInfoLookScrollListener(this));
			lookTabView.setOnClickListener(new OtherInfoLookTopClickListener(this));
			tabCheckBoxes.add(lookCheckBox);
			pageViews.add(pv);
		}
		
		if (showCommentTab) {
			commentTabContainer.setVisibility(View.VISIBLE);
			pv = i.inflate(R.layout.product_comment, null);
			commentTabView = pv.findViewById(R.id.listShadowLine);
			commentInput = (EditText) pv.findViewById(R.id.commentInput);
			commentSendButton = (Button) pv.findViewById(R.id.commentSend);
			// The comment tab uses commentRefresh and commentGrid, bound to commentList. updateList
			// depends on this same mapping.
			commentRefresh = (PullToRefreshStaggeredGridView) pv.findViewById(R.id.list);
			commentRefresh.setOnRefreshListener(new OtherInfoCommentRefreshListener(this));
			commentGrid = commentRefresh.getRefreshableView();
			View footerView = i.inflate(R.layout.footer_list_stagger, null);
			commentFooterText = (TextView) footerView.findViewById(R.id.list_footer_text);
			commentGrid.addFooterView(footerView);
			commentList = new ArrayList();
			commentAdapter = new CommentAdapter(context, commentList);
			commentGrid.setAdapter(commentAdapter);
			commentGrid.setOnScrollListener(new OtherInfoCommentScrollListener(this));
			// The comment page alone has an input; its key listener and the send button's click
			// listener both feed comment submission.
			commentInput.setOnKeyListener(new OtherInfoEnterKeyListener(this));
			commentSendButton.setOnClickListener(new OtherInfoSearchClickListener(this));
			commentTabView.setOnClickListener(new OtherInfoCommentTopClickListener(this));
			tabCheckBoxes.add(commentCheckBox);
			pageViews.add(pv);
		}
		
		// The pager receives only the pages built above; with all three flags false it gets an
		// empty list.
		pagerAdapter = new PhotoPagerAdapter( pageViews );
		pager.setAdapter( pagerAdapter );
		
		pagerIndicator.setViewPager( pager );
		pagerIndicator.setIndicatorColor(activeColor);
		pagerIndicator.setOnPageChangeListener(new OtherInfoPageChangeListener(this));
		
		// Click and checked listeners go on all three tabs whether or not each tab was built.
		goodTabContainer.setOnClickListener(new OtherInfoGoodTabClickListener(this));
		lookTabContainer.setOnClickListener(new OtherInfoLookTabClickListener(this));
		commentTabContainer.setOnClickListener(new OtherInfoCommentTabClickListener(this));
		goodCheckBox.setOnCheckedChangeListener(new OtherInfoGoodTabCheckedListener(this));
		lookCheckBox.setOnCheckedChangeListener(new OtherInfoLookTabCheckedListener(this));
		commentCheckBox.setOnCheckedChangeListener(new OtherInfoCommentTabCheckedListener(this));
		
		// The checked listeners are registered just above, so this setChecked call fires one of
		// them for the initial tab; checking before registering would not.
		if (initialTab == ReviewKind.GOOD) {
			goodCheckBox.setChecked(true);;
		} else if (initialTab == ReviewKind.LOOK) {
			lookCheckBox.setChecked(true);
		} else if (initialTab == ReviewKind.COMMENT) {
			commentCheckBox.setChecked(true);
		} else {
			goodCheckBox.setChecked(true);
		}
	}

	/**
	 * Hides the keyboard first, then posts the submit runnable 300 ms later on the activity's
	 * handler.
	 */
	static void submitComment(OtherInfoActivity activity) {
		KeyboardUtils.hideKeyboard(activity.commentInput);
		activity.handler.postDelayed(new OtherInfoSubmitRunnable(activity), 300L);
	}

	/**
	 * Posts type, fid and content to ADD_COMMENT, with a success callback and an error callback
	 * and no completion callback.
	 */
	protected final void sendComment(String comment) {
		RequestParams params = new UploadParams((Activity) context);
		params.put("type", userType);
		params.put("fid", userData.id);
		params.put("content", comment);
		HttpUtil.getInstance().post(context, true, ApiUrls.ADD_COMMENT, params, null, new OtherInfoAppendCallback(this), new OtherInfoErrorCallback(this), null);
	}
	
	@Override
	public final ActivityType getMode() {
		return ActivityType.USER;
	}
	
	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	/**
	 * refreshPage and loadNextPage both call loadPage; page 1 is good, 2 is look and 3 is comment.
	 */
	static void refreshPage(OtherInfoActivity activity, int page) {
		activity.loadPage(page);
	}

	static void loadNextPage(OtherInfoActivity activity, int page) {
		activity.loadPage(page);
	}

	/**
	 * Builds one tab's request; the id key differs per tab (pid, uid or fid). For example page 2
	 * with an empty lookMaxId posts uid, type and max_id "" to LOOK_LIST. Any other page number
	 * returns without a request.
	 */
	private void loadPage( final int page ) {
		String url = null;
		RequestParams params = new UploadParams((Activity) context);
		TextView footer = null;
		
		switch( page ) {
		case 1:
			url = ApiUrls.GOOD_LIST;
			params.put("pid", userData.id);
			params.put("type", userType);
			params.put("max_id", goodMaxId);
			footer = goodFooterText;
			break;
		case 2:
			params.put("uid", userData.id);
			params.put("type", userType);
			url = ApiUrls.LOOK_LIST;
			params.put("max_id", lookMaxId);
			footer = lookFooterText;
			break;
		case 3:
			params.put("fid", userData.id);
			params.put("type", userType);
			params.put("max_id", commentMaxId);
			url =  ApiUrls.COMMENT_LIST;
			footer = commentFooterText;
			break;
		
		default:
			return;
		}
		// The tab's footer shows loading text before the request is posted.
		footer.setText(R.string.list_footer_text_loading);
		// The result callback and the completion callback get the page number so the reply reaches
		// the right tab.
		HttpUtil.getInstance().post(context, false, url, params, null, new OtherInfoPageResultCallback(this, page), new OtherInfoToastErrorCallback(this), new OtherInfoRefreshDoneCallback(this, page));
	}

	// Parses one page of a tab's list, updates its count and paging state
	static void handlePageResult(OtherInfoActivity activity, int page, JSONObject result) {
		// A reply without a "data" object is given an empty one, so the opt calls fall back: total
		// keeps the old count, next_id becomes "" and page_is_last is true. For example such a
		// reply on page 1 leaves goodMaxId "" and goodLastPage true.
		if (page == 1) {
			List list = JsonParser.parseUserInfoList(result, false);
			JSONObject data = result.optJSONObject("data");
			if (data == null) {
				data = new JSONObject();
			}
			activity.goodCount = data.optInt("total", activity.goodCount);
			if (TextUtils.isEmpty(activity.goodMaxId)) {
				// Message 1 replaces the good list when this was a first page; message 4 appends
				// to it.
				activity.sendMessage(1, list);
			} else {
				activity.sendMessage(4, list);
			}
			// This reads goodMaxId only after the replace-or-append check above has used it.
			// Moving this line above that check would make every first page append instead of
			// replace.
			activity.goodMaxId = data.optString("next_id");
			activity.goodLastPage = data.optBoolean("page_is_last", true);
			// Posted to the handler after the list message, so it runs after that message is
			// queued.
			activity.handler.post(new OtherInfoGoodLoadedRunnable(activity));
		} else if (page == 2) {
			List list = JsonParser.parseUserInfoList(result);
			JSONObject data = result.optJSONObject("data");
			if (data == null) {
				data = new JSONObject();
			}
			activity.lookCount = data.optInt("total", activity.lookCount);
			if (TextUtils.isEmpty(activity.lookMaxId)) {
				activity.sendMessage(2, list);
			} else {
				activity.sendMessage(5, list);
			}
			activity.lookMaxId = data.optString("next_id");
			activity.lookLastPage = data.optBoolean("page_is_last", true);
			activity.handler.post(new OtherInfoLookLoadedRunnable(activity));
		} else if (page == 3) {
			// Comments are parsed with parseCommentList; the other two tabs use parseUserInfoList.
			List list = JsonParser.parseCommentList(result);
			JSONObject data = result.optJSONObject("data");
			if (data == null) {
				data = new JSONObject();
			}
			activity.commentCount = data.optInt("total", activity.commentCount);
			if (TextUtils.isEmpty(activity.commentMaxId)) {
				activity.sendMessage(3, list);
			} else {
				activity.sendMessage(6, list);
			}
			activity.commentMaxId = data.optString("next_id");
			activity.commentLastPage = data.optBoolean("page_is_last", true);
			activity.handler.post(new OtherInfoCommentLoadedRunnable(activity));
		}
	}
	
	// 1-3: first page replaces the tab's list, 4-6: next page is appended, 7: new comments go on top
	@Override
	public final void handleMessage(Message msg) {
		if(msg.what==4){
			updateList(-1, 1, false, (List)msg.obj);
		} else if(msg.what==1){
			updateList(-1, 1, true, (List)msg.obj);
		} else if(msg.what==5){
			updateList(-1, 2, false, (List)msg.obj);
		} else if(msg.what==2){
			updateList(-1, 2, true, (List)msg.obj);
		} else if(msg.what==6){
			updateList(-1, 3, false, (List)msg.obj);
		} else if(msg.what==3){
			updateList(-1, 3, true, (List)msg.obj);
		} else if(msg.what==7){
			// Message 7 leaves older comments in place and puts the new ones ahead of them. Two
			// new comments take indices 0 and 1, and the rest shift down by two.
			updateList(0, 3, false, (List)msg.obj);
		}
	}
	
	/**
	 * Chooses the grid, backing list and adapter by actionTypes and returns with nothing changed
	 * for any value other than 1, 2 or 3. The backing list is the one given to the adapter in
	 * onCreate, so editing it in place changes what the adapter shows.
	 */
	private void updateList( int position, int actionTypes, boolean isUpdata, List dbList ) {
		StaggeredGridView myshopListView = null;
		List handlerInfos = null;
		BaseListAdapter ba = null;
		if (actionTypes == 1) {
			myshopListView = goodGrid;
			handlerInfos = goodList;
			ba = goodAdapter;
			// goodCount was already updated in handlePageResult before the message was sent, so
			// the label shows the new total.
			goodCountText.setText( getString(R.string.good) + " " + goodCount );
		} else if (actionTypes == 2) {
			myshopListView = lookGrid;
			handlerInfos = lookList;
			ba = lookAdapter;
			lookCountText.setText( getString(R.string.label_look) + " " + lookCount );
		} else if (actionTypes == 3) {
			myshopListView = commentGrid;
			handlerInfos = commentList;
			ba = commentAdapter;
			commentCountText.setText( getString(R.string.label_comment) + " " + commentCount );
		} else {
			return;
		}
		
		// Clearing before adding makes a first page replace stale rows, as after a
		// pull-to-refresh, instead of duplicating them.
		if(isUpdata)//清空列表
			handlerInfos.clear();
		if(position == -1) {
			handlerInfos.addAll(dbList);
		} else {
			handlerInfos.addAll(position, dbList);
		}
		// The grid's scroll state is captured before refreshData, then handed with the grid to a
		// runnable posted 100 ms later so the grid can return to where it was.
		final Parcelable state = myshopListView.onSaveInstanceState();
		ba.refreshData();

		handler.postDelayed( new OtherInfoRestoreStateRunnable(this, myshopListView, state), 100 );
	}
	
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
