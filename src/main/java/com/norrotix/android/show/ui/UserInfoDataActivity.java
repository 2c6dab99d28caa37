/*
 * Tab screen hosted by UserInfoActivity that shows one user's nickname, brand, level, follower
 * count and following count from the UserInfo in the data extra. onCreate finds the views, ties
 * its scroll view to the parent's scroll view, binds the data once and registers a receiver for
 * the data refresh action. onDestroy releases that receiver and the scroll link. Row taps open
 * editor or list screens, always started through the parent activity with the bottom push
 * animation.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.widget.OverScrollViewChildScroll;

public class UserInfoDataActivity extends BaseActivity implements View.OnClickListener {
    
    private OverScrollViewChildScroll scrollView;
    private TextView nicknameView;
    private TextView signatureView;
    private TextView cityView;
    private TextView fansView;
    private TextView followView;
    private View emptyView;
    private LinearLayout signatureLayout;
    private LinearLayout medalLayout;
    private LinearLayout fcodeLayout;
    /**
     * Package-visible, unlike the view fields, so other classes in this package can reach it;
     * bindUserInfo reads its value at call time.
     */
    UserInfo userInfo;
    private DataRefreshReceiver dataReceiver;
    
    @Override
    public final void handleMessage(Message msg) {
        // Only what 101 does anything, redrawing every view from the current userInfo; all other
        // codes are ignored.
        switch (msg.what) {
            case 101:
                bindUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_user_info);
        // userInfo comes from the "data" extra. bindUserInfo dereferences it without a check,
        // so the extra must be present.
        userInfo = (UserInfo) getIntent().getParcelableExtra("data");
        scrollView = (OverScrollViewChildScroll) findViewById(R.id.part_user_info);
        nicknameView = (TextView) findViewById(R.id.part_text_nickname_value);
        signatureView = (TextView) findViewById(R.id.part_text_signature_value);
        cityView = (TextView) findViewById(R.id.part_text_city_value);
        fansView = (TextView) findViewById(R.id.part_text_fans_value);
        followView = (TextView) findViewById(R.id.part_text_follow_value);
        emptyView = findViewById(R.id.part_empty_view);
        signatureLayout = (LinearLayout) findViewById(R.id.part_layout_new_info);
        medalLayout = (LinearLayout) findViewById(R.id.part_layout_medal);
        fcodeLayout = (LinearLayout) findViewById(R.id.part_layout_code);
        // getParent must be a UserInfoActivity or this cast throws ClassCastException, and onClick
        // and onResume cast the same way; setIntercept links this inner scroll view to the
        // parent's.
        scrollView.setIntercept(((UserInfoActivity) getParent()).getScrollView());
        
        // These two rows get the listener for every user, but the code row is set to GONE just
        // below, so only the medal row can actually be tapped.
        medalLayout.setOnClickListener(this);
        fcodeLayout.setOnClickListener(this);
        // The nickname and signature editors change the logged-in user, so only on one's own page.
        if (userInfo.id == currentUser.getUserId()) {
            findViewById(R.id.part_layout_nickname).setOnClickListener(this);
            signatureLayout.setOnClickListener(this);
        }
        
        fcodeLayout.setVisibility(View.GONE);
        
        // Bound once here with the extra's data; handler message 101 repeats the same binding
        // later.
        bindUserInfo();
        
        // The receiver listens only for the data refresh action and is unregistered in onDestroy,
        // so the registration does not outlive this activity.
        dataReceiver = new DataRefreshReceiver(this, (byte) 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norrotix.android.show.ACTION_CONSTRUCTOR_DATA_TO_REFULSH");
        registerReceiver(dataReceiver, filter);
        
    }
    
    @Override
    protected void onDestroy() {
        // The null checks keep onDestroy from throwing if either field was never assigned.
        if (dataReceiver != null) {
            unregisterReceiver(dataReceiver);
        }
        if (scrollView != null) {
            scrollView.clearIntercept();
        }
        // super.onDestroy runs last, after the receiver and the scroll link have been released.
        super.onDestroy();
    }
    
    /**
     * The empty view and signature row show only when userInfo.type is 1. Appending "" turns the
     * numeric follower and following counts into text.
     */
    final void bindUserInfo() {
        if (userInfo.type == 1) {
            emptyView.setVisibility(View.VISIBLE);
            signatureLayout.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            signatureLayout.setVisibility(View.GONE);
        }
        
        nicknameView.setText(userInfo.nickname + "");
        signatureView.setText(userInfo.brand + "");
        // The row named city shows levelReadable, not a city value.
        cityView.setText(userInfo.levelReadable);
        fansView.setText(userInfo.fansCount + "");
        followView.setText(userInfo.following + "");
    }

    @Override
    public void onClick(View v) {
        // flag stays -1 for the product, medal and code screens; the two editors pass 101 or 102,
        // the same value as their what extra.
        int flag = -1;
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.part_layout_nickname:
                intent.setClass(context, SetTextActivity.class);
                intent.putExtra("where", 102);
                intent.putExtra("what", 101);
                intent.putExtra("title", getString(R.string.nickname));
                // The info extra is the shown nickname or, when it is empty, the nickname label
                // itself, so the editor never opens with empty text.
                intent.putExtra("info", TextUtils.isEmpty(nicknameView.getText().toString()) ? getString(R.string.nickname) : nicknameView.getText().toString());
                intent.putExtra("hint", getString(R.string.nickname_tip));
                flag = 101;
                break;
            case R.id.part_layout_new_info:
                intent.setClass(context, SetTextActivity.class);
                intent.putExtra("where", 102);
                intent.putExtra("what", 102);
                intent.putExtra("title", getString(R.string.signature));
                // Same rule as for the nickname: an empty signature sends the signature label as
                // the info text.
                intent.putExtra("info", TextUtils.isEmpty(signatureView.getText().toString()) ? getString(R.string.signature) : signatureView.getText().toString());
                intent.putExtra("hint", getString(R.string.signature_tip));
                flag = 102;
                break;
            // The product, medal and code screens all get the viewed user's id, not the logged-in
            // user's.
            case R.id.part_layout_product:
                intent.setClass(context, SetProductListActivity.class);
                intent.putExtra("id", userInfo.id);
                break;
            case R.id.part_layout_medal:
                intent.setClass(context, SetMedalListActivity.class);
                intent.putExtra("title", getString(R.string.medal));
                intent.putExtra("id", userInfo.id);
                break;
            case R.id.part_layout_code:
                intent.setClass(context, SetFcodeActivity.class);
                intent.putExtra("title", getString(R.string.fcode));
                intent.putExtra("id", userInfo.id);
                break;
            // Unknown view ids return here, so no intent is started and no animation runs.
            default:
                return;
        }
        ((UserInfoActivity) getParent()).startIntentWithFlags(intent, flag);
        ((UserInfoActivity) getParent()).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    protected void onResume() {
        // Each time this tab resumes it sets the parent activity to editable, after super.onResume
        // has run.
        super.onResume();
        ((UserInfoActivity) getParent()).setEditable(true);
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.NONE;
    }

}
