/*
 * Shows up to three paged lists for the product or user passed in the "data" extra: users on the
 * good and look tabs and comments on the comment tab, each on its own ViewPager page with a
 * checkbox tab and a count label. onCreate builds only the pages whose show flag is true, attaches
 * scroll, tab and input listeners, then checks the starting tab's box. loadPage posts a request
 * carrying that tab's max_id cursor, and parsePage stores the reply's total, next cursor and
 * last-page flag. parsePage then sends the parsed list through the handler, so handleMessage runs
 * updateList on the UI thread, replacing the list on a first page and appending otherwise.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.KeyboardUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.OverScrollViewChildGrid;
import com.norrotix.android.show.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OtherInfoActivityV2 extends BaseActivity {
	/**
	 * Message codes for handleMessage. CHECK_LOADED_n (1, 2, 3) replaces the list of tab n,
	 * GET_COUNTS_4/5/6 appends to tabs 1/2/3, and SEND_COMMENT_0 (7) inserts at the top of the
	 * comment list, so the values must stay distinct.
	 */
	public final static int SEND_COMMENT_0 = 7;
	public final static int CHECK_LOADED_1 = 1;
	public final static int CHECK_LOADED_2 = 2;
	public final static int CHECK_LOADED_3 = 3;
	final static int GET_COUNTS_4 = 4;
	final static int GET_COUNTS_5 = 5;
	final static int GET_COUNTS_6 = 6;
	/**
	 * Paging cursors per tab; an empty cursor makes the next parsePage for that tab count as a
	 * first page. When a reply has no next_id, optString stores an empty string, so the following
	 * load for that tab is handled as a first page again.
	 */
	String goodMaxId = "", lookMaxId = "", commentMaxId = "";
	/**
	 * Totals for the count labels: seeded from the intent extras and replaced by each reply's
	 * "total" when it has one.
	 */
	int goodCount = 0, lookCount = 0, commentCount = 0;

	/**
	 * obj must be a List, because handleMessage casts it and inserts its items at index 0 of the
	 * comment list without clearing it.
	 */
	final void postComment(Object obj) {
		sendMessage(SEND_COMMENT_0, obj);
	}

	/**
	 * Only sets the flag; the next comment reply in parsePage overwrites it with page_is_last.
	 */
	final void setCommentLastPage() {
		commentLastPage = true;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Every branch passes index -1 (append at the end) except the comment insert; the boolean
		// picks whether the list is cleared first.
		if (msg.what == GET_COUNTS_4) {
			updateList(-1, 1, false, (List) msg.obj);
		} else if (msg.what == CHECK_LOADED_1) {
			updateList(-1, 1, true, (List) msg.obj);
		} else if (msg.what == GET_COUNTS_5) {
			updateList(-1, 2, false, (List) msg.obj);
		} else if (msg.what == CHECK_LOADED_2) {
			updateList(-1, 2, true, (List) msg.obj);
		} else if (msg.what == GET_COUNTS_6) {
			updateList(-1, 3, false, (List) msg.obj);
		} else if (msg.what == CHECK_LOADED_3) {
			updateList(-1, 3, true, (List) msg.obj);
		} else if (msg.what == SEND_COMMENT_0) {
			updateList(0, 3, false, (List) msg.obj);
		}
	}

	/**
	 * 1 : Good
	 * 2 : Look
	 * 3 ：Comment
	 */
	List goodList, lookList, commentList;
	/**
	 * Per-tab views: a field stays null when its tab's page is not built, which is why onDestroy
	 * checks each grid for null.
	 */
	OverScrollViewChildGrid lookGrid, goodGrid, commentGrid;
	View lookRefreshView, goodRefreshView;
	private View commentRefreshView;
	TextView goodFooterText, lookFooterText, commentFooterText;
	/**
	 * parsePage sets each flag from page_is_last and falls back to true when the reply lacks it.
	 */
	boolean goodLastPage = false, lookLastPage = false, commentLastPage = false;
	UserAdapter goodAdapter, lookAdapter;
	CommentAdapter commentAdapter;
	EditText commentInput;
	private Button commentSendButton;
	/**
	 * Picks which box onCreate checks at the end; null or any other value falls back to the good
	 * tab.
	 */
	protected ReviewKindV2 initialTab;
	/**
	 * Holds the boxes of built tabs in the order good, look, comment, the same order as pageViews,
	 * so a box's index matches its pager position.
	 */
	ArrayList tabCheckBoxes;
	/**
	 * Read only in onCreate: each true flag builds one page and shows its tab, always in the order
	 * good, look, comment.
	 */
	protected boolean showGoodTab, showLookTab, showCommentTab;
	/**
	 * The product or user from the "data" extra; its id is sent as pid, uid or fid depending on
	 * the request.
	 */
	Base data;
	ViewPager pager;
	ArrayList pageViews;
	private PhotoPagerAdapter pagerAdapter;
	/**
	 * 控件
	 */
	private LinearLayout goodTabContainer, lookTabContainer, commentTabContainer;
	ViewPagerIndicator pagerIndicator;
	CheckBox goodCheckBox, lookCheckBox, commentCheckBox;
	TextView goodCountText, lookCountText, commentCountText;

	/**
	 * 颜色
	 */
	int activeColor = Color.parseColor("#03c4c9"), inactiveColor = Color.parseColor("#666666");

	/**
	 * 变量
	 */
	int dataType = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only a ViewProduct (dataType 1) or a UserInfo (dataType 0) is accepted; a missing or
		// other object finishes the activity before any layout is set, so no view lookup runs.
		data = (Base) getIntent().getParcelableExtra("data");
		if (data == null) {
			finish();
			return;
		} else {
			if (data instanceof ViewProduct) {
				dataType = 1;
			} else if (data instanceof UserInfo) {
				dataType = 0;
			} else {
				finish();
				return;
			}
		}

		setContentView(R.layout.activity_other_info);

		pager = (ViewPager) findViewById(R.id.pager);
		pageViews = new ArrayList<View>();
		goodTabContainer = (LinearLayout) findViewById(R.id.good_tab_layout);
		goodCheckBox = (CheckBox) findViewById(R.id.goodCheckBox);
		goodCountText = (TextView) findViewById(R.id.good_count);
		lookTabContainer = (LinearLayout) findViewById(R.id.look_tab_layout);
		lookCheckBox = (CheckBox) findViewById(R.id.lookCheckBox);
		lookCountText = (TextView) findViewById(R.id.look_count);
		commentTabContainer = (LinearLayout) findViewById(R.id.comment_tab_layout);
		commentCheckBox = (CheckBox) findViewById(R.id.commentCheckBox);
		commentCountText = (TextView) findViewById(R.id.comment_count);
		pagerIndicator = (ViewPagerIndicator) findViewById(R.id.onBoardingIndicator);

		// Missing extras give 0, so a label reads the localized tab name, a space and the count,
		// e.g. the good name followed by " 0".
		goodCount = getIntent().getIntExtra("good", 0);
		lookCount = getIntent().getIntExtra("look", 0);
		commentCount = getIntent().getIntExtra("comment", 0);
		goodCountText.setText(getString(R.string.good) + " " + goodCount);
		lookCountText.setText(getString(R.string.look) + " " + lookCount);
		commentCountText.setText(getString(R.string.comment) + " " + commentCount);
		tabCheckBoxes = new ArrayList<CheckBox>();
		setResultCallback(new OtherInfoV2RetryTask(this));

		// These locals are rebound in each tab block and then copied into that tab's own fields.
		LayoutInflater inflater = LayoutInflater.from(context);
		View mainView;
		OverScrollViewChildGrid mainGrid;
		View mainRefreshView;
		List mainList;
		UserAdapter mainAdapter;
		TextView mainFooterText;
		View footerView;
		if (showGoodTab) {
			mainView = inflater.inflate(R.layout.refresh_scroll_grid_no_nav, null);
			mainRefreshView = mainView.findViewById(R.id.refresh_content);
			mainGrid = (OverScrollViewChildGrid) mainView.findViewById(R.id.main_content);
			// Casts getParent() to UserInfoActivity, so this activity must be hosted as a child of
			// a UserInfoActivity; without such a parent the cast or call fails.
			mainGrid.setIntercept(((UserInfoActivity) getParent()).getScrollView());
			footerView = inflater.inflate(R.layout.loading_footer, null);
			mainFooterText = (TextView) footerView.findViewById(R.id.footer_text);
			mainGrid.addFooterView(footerView);
			goodRefreshView = mainRefreshView;
			goodGrid = mainGrid;
			goodFooterText = mainFooterText;
			// The same list object is held by the adapter; updateList mutates it in place and
			// notifies the adapter, so the field must not be reassigned.
			goodList = mainList = new ArrayList();
			goodAdapter = mainAdapter = new UserAdapter(context, mainList);
			goodGrid.setAdapter(mainAdapter);
			goodGrid.setOnScrollListener(new OtherInfoV2GoodScrollListener(OtherInfoActivityV2.this));
			goodRefreshView.setOnClickListener(new OtherInfoV2GoodTopClickListener(OtherInfoActivityV2.this));

			goodTabContainer.setVisibility(View.VISIBLE);
			// The box and the page are added together to keep tabCheckBoxes and pageViews
			// index-aligned.
			tabCheckBoxes.add(goodCheckBox);
			pageViews.add(mainView);
		}

		if (showLookTab) {
			// Same wiring as the good page, but with the square grid layout and look listeners.
			mainView = inflater.inflate(R.layout.refresh_scroll_grid_no_nav_square, null);
			mainRefreshView = mainView.findViewById(R.id.refresh_content);
			mainGrid = (OverScrollViewChildGrid) mainView.findViewById(R.id.main_content);
			mainGrid.setIntercept(((UserInfoActivity) getParent()).getScrollView());
			footerView = inflater.inflate(R.layout.loading_footer, null);
			mainFooterText = (TextView) footerView.findViewById(R.id.footer_text);
			mainGrid.addFooterView(footerView);
			lookRefreshView = mainRefreshView;
			lookGrid = mainGrid;
			lookFooterText = mainFooterText;
			lookList = mainList = new ArrayList();
			lookAdapter = mainAdapter = new UserAdapter(context, mainList);
			lookGrid.setAdapter(mainAdapter);
			lookGrid.setOnScrollListener(new OtherInfoV2LookScrollListener(OtherInfoActivityV2.this));
			lookRefreshView.setOnClickListener(new OtherInfoV2LookTopClickListener(OtherInfoActivityV2.this));

			lookTabContainer.setVisibility(View.VISIBLE);
			tabCheckBoxes.add(lookCheckBox);
			pageViews.add(mainView);
		}

		if (showCommentTab) {
			// 评论页面
			mainView = inflater.inflate(R.layout.refresh_scroll_grid_no_nav_with_header, null);
			mainRefreshView = mainView.findViewById(R.id.refresh_content);
			commentInput = (EditText) mainView.findViewById(R.id.edit_input);
			commentSendButton = (Button) mainView.findViewById(R.id.send);
			mainGrid = (OverScrollViewChildGrid) mainView.findViewById(R.id.main_content);
			mainGrid.setIntercept(((UserInfoActivity) getParent()).getScrollView());
			footerView = inflater.inflate(R.layout.loading_footer, null);
			mainFooterText = (TextView) footerView.findViewById(R.id.footer_text);
			mainGrid.addFooterView(footerView);
			commentRefreshView = mainRefreshView;
			commentGrid = mainGrid;
			commentFooterText = mainFooterText;
			commentList = mainList = new ArrayList();
			// Uses CommentAdapter instead of UserAdapter, so it is not stored in mainAdapter.
			commentAdapter = new CommentAdapter(context, mainList);
			commentGrid.setAdapter(commentAdapter);
			commentGrid.setOnScrollListener(new OtherInfoV2CommentScrollListener(OtherInfoActivityV2.this));
			commentInput.setOnKeyListener(new OtherInfoV2KeyListener(OtherInfoActivityV2.this));
			commentSendButton.setOnClickListener(new OtherInfoV2SearchClick(OtherInfoActivityV2.this));
			commentRefreshView.setOnClickListener(new OtherInfoV2CommentTopClickListener(OtherInfoActivityV2.this));

			commentTabContainer.setVisibility(View.VISIBLE);
			tabCheckBoxes.add(commentCheckBox);
			pageViews.add(mainView);
		}

		// Pages enter the pager in build order, so position 0 is the first built tab.
		pagerAdapter = new PhotoPagerAdapter(pageViews);
		pager.setAdapter(pagerAdapter);
		pagerIndicator.setViewPager(pager);
		pagerIndicator.setIndicatorColor(activeColor);

		pagerIndicator.setOnPageChangeListener(new OtherInfoV2PageListener(OtherInfoActivityV2.this));
		// Listeners are attached to all three containers and boxes, including tabs left hidden.
		goodTabContainer.setOnClickListener(new OtherInfoV2GoodTabClickListener(OtherInfoActivityV2.this));
		lookTabContainer.setOnClickListener(new OtherInfoV2LookTabClickListener(OtherInfoActivityV2.this));
		commentTabContainer.setOnClickListener(new OtherInfoV2CommentTabClickListener(OtherInfoActivityV2.this));
		goodCheckBox.setOnCheckedChangeListener(new OtherInfoV2GoodTabCheckedListener(OtherInfoActivityV2.this));
		lookCheckBox.setOnCheckedChangeListener(new OtherInfoV2LookTabCheckedListener(OtherInfoActivityV2.this));
		commentCheckBox.setOnCheckedChangeListener(new OtherInfoV2CommentTabCheckedListener(OtherInfoActivityV2.this));

		// setChecked fires the checked listeners attached just above when the state changes, so
		// those listeners must be set before this step.
		if (initialTab == ReviewKindV2.GOOD) {
			goodCheckBox.setChecked(true);
		} else if (initialTab == ReviewKindV2.LOOK) {
			lookCheckBox.setChecked(true);
		} else if (initialTab == ReviewKindV2.COMMENT) {
			commentCheckBox.setChecked(true);
		} else {
			goodCheckBox.setChecked(true);
		}
	}

	/**
	 * Hides the keyboard first and runs the submit task 300 ms later on the handler.
	 */
	final void submitComment() {
		KeyboardUtils.hideKeyboard(commentInput);
		handler.postDelayed(new OtherInfoV2SubmitRunnable(this), 300L);
	}

	/**
	 * Posts type, fid and the text to the comment-add endpoint; replies go to the list callback
	 * and failures to the comment error callback.
	 */
	protected final void sendComment(String content) {
		RequestParams params = new UploadParams((Activity) context);
		params.put("type", dataType);
		params.put("fid", data.id);
		params.put("content", content);
		HttpUtil.getInstance()
				.post(context, true, ApiUrls.COMMENT_ADD, params, null,
						new OtherInfoV2ListCallback(OtherInfoActivityV2.this),
						new OtherInfoV2CommentErrorCallback(OtherInfoActivityV2.this), null);
	}

	/**
	 * 加载下一页: 1 good, 2 look, 3 comment
	 */
	final void loadPage(int type) {
		// The id goes under a different key per tab: pid for good, uid for look, fid for comment;
		// each request also sends dataType and that tab's cursor.
		RequestParams params = new UploadParams((Activity) context);
		String url;
		TextView footerText;
		if (type == 1) {
			url = ApiUrls.GOOD_LIST;
			params.put("pid", data.id);
			params.put("type", dataType);
			params.put("max_id", goodMaxId);
			footerText = goodFooterText;
		} else if (type == 2) {
			params.put("uid", data.id);
			params.put("type", dataType);
			url = ApiUrls.LOOK_LIST;
			params.put("max_id", lookMaxId);
			footerText = lookFooterText;
		} else if (type == 3) {
			params.put("fid", data.id);
			params.put("type", dataType);
			params.put("max_id", commentMaxId);
			url = ApiUrls.COMMENT_LIST;
			footerText = commentFooterText;
		} else {
			// A type outside 1 to 3 returns before any request or footer change.
			return;
		}
		// The footer shows the loading text until the loaded task or error callback changes it.
		footerText.setText(R.string.loading);
		HttpUtil.getInstance().post(context, false, url, params, null,
				new OtherInfoV2LoadCallback(OtherInfoActivityV2.this, type),
				new OtherInfoV2PageErrorCallback(OtherInfoActivityV2.this), null);
	}

	/**
	 * 解析分页结果; 无 max_id 时为第一页
	 */
	final void parsePage(int type, JSONObject object) {
		// The message is chosen from the cursor before the cursor is overwritten; this order is
		// what tells a first page from a later one. Example: goodMaxId is "", so CHECK_LOADED_1
		// replaces the list; if the reply's next_id is "20", the next load sends max_id 20 and its
		// reply is appended via GET_COUNTS_4.
		if (type == 1) {
			List list = JsonParser.parseUserInfoList(object, false);
			// A missing "data" object becomes an empty one, so the opt calls below fall back to
			// their defaults instead of failing.
			JSONObject pageInfo = object.optJSONObject("data");
			if (pageInfo == null) {
				pageInfo = new JSONObject();
			}
			// optInt keeps the current count when "total" is absent.
			goodCount = pageInfo.optInt("total", goodCount);
			if (TextUtils.isEmpty(goodMaxId)) {
				sendMessage(CHECK_LOADED_1, list);
			} else {
				sendMessage(GET_COUNTS_4, list);
			}
			goodMaxId = pageInfo.optString("next_id");
			goodLastPage = pageInfo.optBoolean("page_is_last", true);
			handler.post(new OtherInfoV2GoodLoadedTask(this));
		} else if (type == 2) {
			List list = JsonParser.parseUserInfoList(object);
			JSONObject pageInfo = object.optJSONObject("data");
			if (pageInfo == null) {
				pageInfo = new JSONObject();
			}
			lookCount = pageInfo.optInt("total", lookCount);
			if (TextUtils.isEmpty(lookMaxId)) {
				sendMessage(CHECK_LOADED_2, list);
			} else {
				sendMessage(GET_COUNTS_5, list);
			}
			lookMaxId = pageInfo.optString("next_id");
			lookLastPage = pageInfo.optBoolean("page_is_last", true);
			handler.post(new OtherInfoV2LookLoadedTask(this));
		} else if (type == 3) {
			// Same steps as the good branch, using the comment parser and comment fields.
			List list = JsonParser.parseCommentList(object);
			JSONObject pageInfo = object.optJSONObject("data");
			if (pageInfo == null) {
				pageInfo = new JSONObject();
			}
			commentCount = pageInfo.optInt("total", commentCount);
			if (TextUtils.isEmpty(commentMaxId)) {
				sendMessage(CHECK_LOADED_3, list);
			} else {
				sendMessage(GET_COUNTS_6, list);
			}
			commentMaxId = pageInfo.optString("next_id");
			commentLastPage = pageInfo.optBoolean("page_is_last", true);
			handler.post(new OtherInfoV2CommentLoadedTask(this));
		}
	}

	@Override
	protected void onResume() {
		// Casts the parent as onCreate does; editing is enabled only while the first page is
		// shown.
		super.onResume();
		((UserInfoActivity) getParent()).setEditable(pager.getCurrentItem() == 0);
	}

	/**
	 * Updates the tab's count label even when newList is empty. Example: updateList(0, 3, false,
	 * [c]) keeps existing comments and puts c first; updateList(-1, 1, true, [a, b]) leaves the
	 * good list as exactly [a, b].
	 */
	private void updateList(int index, int type, boolean refresh, List newList) {
		List list;
		BaseListAdapter adapter;
		if (type == 1) {
			// good
			list = goodList;
			adapter = goodAdapter;
			goodCountText.setText(getString(R.string.good) + " " + goodCount);

		} else if (type == 2) {
			// look
			list = lookList;
			adapter = lookAdapter;
			lookCountText.setText(getString(R.string.look) + " " + lookCount);

		} else if (type == 3) {
			// comment
			list = commentList;
			adapter = commentAdapter;
			commentCountText.setText(getString(R.string.comment) + " " + commentCount);
		} else {
			// A type outside 1 to 3 returns without touching any list or label.
			return;
		}

		// 进行更新
		if (refresh) {
			list.clear();
		}
		if (index == -1) {
			list.addAll(newList);
		} else {
			// addAll at an index needs 0 <= index <= size; the only caller passes 0, which is
			// valid for any list.
			list.addAll(index, newList);
		}
		adapter.notifyChanged();
	}

	@Override
	protected void onDestroy() {
		// Each built grid drops the link to the parent scroll view set in onCreate; null checks
		// skip pages that were never built.
		if (goodGrid != null) {
			goodGrid.clearIntercept();
		}
		if (lookGrid != null) {
			lookGrid.clearIntercept();
		}
		if (commentGrid != null) {
			commentGrid.clearIntercept();
		}
		super.onDestroy();
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}
}
