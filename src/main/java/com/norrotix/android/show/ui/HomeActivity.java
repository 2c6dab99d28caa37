/*
 * Runs the five-tab home screen. A TabHost embeds five child activities through the local activity
 * manager, and a row of tab views, each with a check box and a label, chooses which child is
 * shown. Tab clicks go through selectTab or showTitle to switchTab, which animates the change,
 * sets the current tab and checks only the matching box; the box listener then recolours the
 * labels. Login and other results come back through onActivityResult, which may switch tabs,
 * refresh the badge and forward the result to the me child. Image picking starts here, with a
 * request code kept in pendingCode, and the chosen file goes to the me child for upload.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.group.GroupActivity;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.widget.BarHome;
import com.norrotix.android.show.widget.ListDialog;
import com.norrotix.android.show.widget.TitleType;

import java.io.File;

public class HomeActivity extends GroupActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private TabHost tabHost;
	private LinearLayout showTab;
	private LinearLayout buyTab;
	private LinearLayout eventsTab;
	private LinearLayout newsTab;
	private RelativeLayout meTab;
	
	private CheckBox showTabBox;
	private CheckBox buyTabBox;
	private CheckBox eventsTabBox;
	private CheckBox newsTabBox;
	private CheckBox meTabBox;

	private View badgeView;
	private TextView showTabLabel;
	private TextView buyTabLabel;
	private TextView eventsTabLabel;
	private TextView newsTabLabel;
	private TextView meTabLabel;

	ListDialog actionDialog5;
	
	/**
	 * Request code from the latest showPickDialog call. 101 gives a square crop and makes
	 * onFileSelected pass modifyName as true; any other value gives a 5:3 crop.
	 */
	private int pendingCode;
	/**
	 * Set by the first back press, so a second press while it is true exits the app.
	 */
	boolean exitPending = false;
	
	/**
	 * Label colours that onCheckedChanged applies to checked and unchecked tab boxes.
	 */
	public int selectedColor = Color.parseColor("#5AC3CE");
	public int unselectedColor = Color.parseColor("#BBBBBB");
	
	/**
	 * When true, the events tab opens in the search title mode instead of the plain event title
	 * mode.
	 */
	boolean searchMode = false;
	
	BarHome titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		titleBar = (BarHome) findViewById(R.id.navigation_bar);
		titleBar.setTitleMode(TitleType.TITLE_HOME);
		
		showTab = (LinearLayout) findViewById(R.id.tab_show);
		showTabBox = (CheckBox) findViewById(R.id.checkbox_show);
		showTabLabel = (TextView) findViewById(R.id.label_show);
		
		buyTab = (LinearLayout) findViewById(R.id.tab_buy);
		buyTabBox = (CheckBox) findViewById(R.id.checkbox_buy);
		buyTabLabel = (TextView) findViewById(R.id.label_buy);
		
		eventsTab = (LinearLayout) findViewById(R.id.tab_events);
		eventsTabBox = (CheckBox) findViewById(R.id.checkbox_events);
		eventsTabLabel = (TextView) findViewById(R.id.label_events);
		
		newsTab = (LinearLayout) findViewById(R.id.tab_news);
		newsTabBox = (CheckBox) findViewById(R.id.checkbox_news);
		newsTabLabel = (TextView) findViewById(R.id.label_news);
		
		meTab = (RelativeLayout) findViewById(R.id.tab_me);
		meTabBox = (CheckBox) findViewById(R.id.checkbox_me);
		meTabLabel = (TextView) findViewById(R.id.label_me);
		badgeView = findViewById(R.id.badge_2);
		
		tabHost = (TabHost) findViewById(R.id.tabhost);
		// Setup with the local activity manager must come before addTab so intent content can
		// start the children. Each tab tag is also that child's id in the manager, which is why
		// "me" is later passed to getActivity.
		tabHost.setup(getLocalActivityManager());
		// Tabs are added in the order show, buy, event, news, me, so the indices 0 to 4 used by
		// switchTab and titleBar.selectTab follow that order.
		Intent homeShowIntent = new Intent(context, HomeShowActivity.class);
		tabHost.addTab(tabHost.newTabSpec("show")
				.setIndicator("show", getResources().getDrawable(R.drawable.ic_default)).setContent(homeShowIntent));
		
		Intent intent2 = new Intent(context, HomeBuyActivity.class);
		tabHost.addTab(tabHost.newTabSpec("buy")
				.setIndicator("buy", getResources().getDrawable(R.drawable.ic_default)).setContent(intent2));
		Intent intent3 = new Intent(context, HomeEventsActivity.class);
		tabHost.addTab(tabHost.newTabSpec("event")
				.setIndicator("event", getResources().getDrawable(R.drawable.ic_default)).setContent(intent3));
		Intent intent4 = new Intent(context, HomeNewsActivity.class);
		tabHost.addTab(tabHost.newTabSpec("news")
				.setIndicator("news", getResources().getDrawable(R.drawable.ic_default)).setContent(intent4));
		Intent intent5 = new Intent(context, HomeMeActivity.class);
		tabHost.addTab(tabHost.newTabSpec("me")
				.setIndicator("me", getResources().getDrawable(R.drawable.ic_default)).setContent(intent5));

		titleBar.setMeClickListener(new HomePublishClickListener(this));
		titleBar.setTitleListener(new HomeSearchSubmitListener(this));
		titleBar.setChangeListener(new HomeSearchBroadcastListener(this));
		titleBar.setShareClickListener(new HomeShareClickListener(this));
		titleBar.setSearchClickListener(new HomeEventSearchOpenListener(this));
		titleBar.setSearchCancelClickListener(new HomeEventSearchCloseListener(this));
		titleBar.setTabListener(new HomeTitleSelectListener(this));
		showTab.setOnClickListener(this);
		buyTab.setOnClickListener(this);
		eventsTab.setOnClickListener(this);
		newsTab.setOnClickListener(this);
		meTab.setOnClickListener(this);
		
		// Listeners are attached before setChecked(true) below so that the show label gets
		// selectedColor through onCheckedChanged. The other labels are greyed explicitly.
		showTabBox.setOnCheckedChangeListener(this);
		buyTabBox.setOnCheckedChangeListener(this);
		eventsTabBox.setOnCheckedChangeListener(this);
		newsTabBox.setOnCheckedChangeListener(this);
		meTabBox.setOnCheckedChangeListener(this);
		
		showTabBox.setChecked(true);
		buyTabLabel.setTextColor(unselectedColor);
		newsTabLabel.setTextColor(unselectedColor);
		eventsTabLabel.setTextColor(unselectedColor);
		meTabLabel.setTextColor(unselectedColor);
		updateBadge();
	}

	// Shows the badge on the me tab only while a logged-in user has a positive count.
	public final void updateBadge() {
		if (currentUser.isLoggedIn() && currentUser.getInfo().messages > 0) {
			badgeView.setVisibility(View.VISIBLE);
		} else {
			badgeView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		// The first press only shows a warning, sets exitPending and posts a runnable that runs
		// 2000 ms later. A press while exitPending is set exits through the application object.
		if (exitPending == false) {
			exitPending = true;
			ToastUtils.showToast(this, R.string.label_exit);
			handler.postDelayed(new HomeRefreshRunnable(
					this), 2000);
		} else {
			((AppContext) getApplication()).exitApp();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled. Other result codes skip both the tab handling and
		// the forwarding to the me child.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 241:
				selectTab(0);
				updateBadge();
				break;
			// 242 is the request used when the me tab needs a login. The broadcast asks listeners
			// to reload with scrolling. If the user is still logged out, the login screen opens
			// again with the same code; otherwise the me tab is shown.
			case 242:
				Intent reloadIntent = new Intent("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH");
				reloadIntent.putExtra("scroll", true);
				this.sendBroadcast(reloadIntent);
				if (!currentUser.isLoggedIn()) {
					startIntentWithFlags(new Intent(context, LoginActivity.class), 242);
					overridePendingTransition(R.anim.activity_enter, R.anim.activity_enter_back);
				} else {
					titleBar.setTitleRes(R.string.title_me);
					selectTab(4);
				}
				updateBadge();
				break;
			}
			// The result reaches the me child only while "me" is the current tab. The cast assumes
			// that activity is a HomeMeActivity.
			if (TextUtils.equals(getLocalActivityManager().getCurrentId(), "me")) {
				Activity acti = getLocalActivityManager().getActivity("me");
				if (acti != null) {
					((HomeMeActivity) acti).onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}

	public final int getPendingCode() {
		return pendingCode;
	}

	public final void showPickDialog(int code) {
		// The dialog and its camera, pick and cancel buttons are built on the first call and
		// reused after that.
		if (actionDialog5 == null) {
			actionDialog5 = new ListDialog(context);
			actionDialog5.addButton(getString(R.string.label_action_camera), new HomeCameraMenuListener(this));
			actionDialog5.addButton(getString(R.string.label_action_pick), new HomePickMenuListener(this));
			actionDialog5.addButton(getString(R.string.label_action_cancel), new HomeCancelMenuListener(this));
		}
		pendingCode = code;

		// Code 101 asks for a 1:1 crop and anything else for 5:3. The chooser is enabled in both
		// cases.
		if (pendingCode == 101) {
			setShowChooser(true);
			setAspectRatio(1, 1);
		} else {
			setShowChooser(true);
			setAspectRatio(5, 3);
		}
		actionDialog5.show();
	}

	final void performPickAction() {
		pickImage();
	}

	final void performCancelAction() {
	}

	final void performCameraAction() {
		capturePhoto();
	}
	
	@Override
	protected final boolean isCameraEnabled() {
		return true;
	}
	
	@Override
	protected final void onFileSelected(File target) {
		// If the me child has not been started, getActivity returns null and the file is not
		// uploaded.
		HomeMeActivity acti = (HomeMeActivity) getLocalActivityManager().getActivity("me");
		
		if (acti != null) {
			boolean modifyName = pendingCode == 101;
			acti.compressAndUpload(target, modifyName);
		}
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.HOME;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_show:
			selectTab(0);
			break;
			
		case R.id.tab_buy:
			selectTab(1);
			titleBar.setTitleRes(R.string.title_buy);
			break;
			
		case R.id.tab_events:
			titleBar.setTitleRes(R.string.title_event);
			// The events tab switches through showTitle, which always moves to index 2 and never
			// calls titleBar.selectTab.
			if (searchMode) {
				showTitle(TitleType.TITLE_EVENT_SEARCH);
			} else {
				showTitle(TitleType.TITLE_EVENT_SHOW);
			}
			break;
			
		case R.id.tab_news:
			titleBar.setTitleRes(R.string.title_news);
			selectTab(3);
			break;
			
		case R.id.tab_me:
			// Without a login, the login screen opens with request 242, and onActivityResult
			// finishes the switch to the me tab.
			if (!currentUser.isLoggedIn()) {
				startIntentWithFlags(new Intent(context, LoginActivity.class), 242);
				overridePendingTransition(R.anim.activity_enter, R.anim.activity_enter_back);
			} else {
				titleBar.setTitleRes(R.string.title_me);
				selectTab(4);
			}
			break;
		}
	}

	private void selectTab(int index) {
		titleBar.selectTab(index);
		switchTab(index);
	}
	
	private void showTitle(TitleType type) {
		titleBar.setTitleMode(type);
		switchTab(2);
	}

	private void switchTab(int targetIndex) {
		if (exitBackAnimation == null) {
			loadAnimations();
		}
		int currentIdx = tabHost.getCurrentTab();
		// Moving to a higher index plays exitAnimation on the old view and enterBackAnimation on
		// the new one, so going from 1 to 3 takes this branch. Moving lower uses exitBackAnimation
		// and enterAnimation. Selecting the same index sets it again with no animation.
		if (targetIndex > currentIdx) {
			tabHost.getCurrentView().startAnimation(exitAnimation);
			tabHost.setCurrentTab(targetIndex);
			tabHost.getCurrentView().startAnimation(enterBackAnimation);
		} else if (targetIndex == currentIdx) {
			tabHost.setCurrentTab(targetIndex);
		} else {
			tabHost.getCurrentView().startAnimation(exitBackAnimation);
			tabHost.setCurrentTab(targetIndex);
			tabHost.getCurrentView().startAnimation(enterAnimation);
		}
		
		// Exactly one box ends up checked. CompoundButton calls the listener only when a box's
		// state actually changes, so only the old and new labels are recoloured.
		showTabBox.setChecked(targetIndex == 0);
		buyTabBox.setChecked(targetIndex == 1);
		eventsTabBox.setChecked(targetIndex == 2);
		newsTabBox.setChecked(targetIndex == 3);
		meTabBox.setChecked(targetIndex == 4);
	}

	@Override
	public final void handleMessage(Message msg) {
		
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The colour is chosen from the new checked state and applied to the label whose box id
		// matches. Unknown ids change nothing.
		int tintColor = isChecked ? selectedColor : unselectedColor;
		if (buttonView.getId() == R.id.checkbox_show) {
			showTabLabel.setTextColor(tintColor);
		} else if (buttonView.getId() == R.id.checkbox_buy) {
			buyTabLabel.setTextColor(tintColor);
		} else if (buttonView.getId() == R.id.checkbox_events) {
			eventsTabLabel.setTextColor(tintColor);
		} else if (buttonView.getId() == R.id.checkbox_news) {
			newsTabLabel.setTextColor(tintColor);
		} else if (buttonView.getId() == R.id.checkbox_me) {
			meTabLabel.setTextColor(tintColor);
		}
	}
}
