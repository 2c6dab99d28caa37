/*
 * Read-only intro tab hosted by UserInfoActivity that shows four text fields from a PartIntro.
 * onCreate disables the edit fields, ties the scroll view to the parent's scroll view, binds once
 * and registers a receiver for the intro refresh action. onDestroy unregisters that receiver and
 * clears the scroll link. partIntro is package-visible and is never assigned in this class, so the
 * fields stay as laid out until it is set and bindIntro runs again.
 */
package com.norrotix.android.show.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.PartIntro;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.widget.OverScrollViewChildScroll;

public class UserInfoIntroActivity extends BaseActivity {
    
    private OverScrollViewChildScroll scrollView;
    private EditText nameEdit;
    private EditText sexEdit;
    private EditText areaEdit;
    private EditText introEdit;
    /**
     * Null until code outside this class assigns it; bindIntro fills the fields only after that.
     */
    PartIntro partIntro;
    private IntroRefreshReceiver dataReceiver;
    
    @Override
    public final void handleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_user_info_intro);
        
        nameEdit = (EditText) findViewById(R.id.part_text_name_value);
        sexEdit = (EditText) findViewById(R.id.part_text_sex_value);
        areaEdit = (EditText) findViewById(R.id.part_text_area_value);
        introEdit = (EditText) findViewById(R.id.part_text_intro_value);
        
        // All four fields are disabled, so they display text but cannot be edited on this tab.
        nameEdit.setEnabled(false);
        sexEdit.setEnabled(false);
        areaEdit.setEnabled(false);
        introEdit.setEnabled(false);
        
        scrollView = (OverScrollViewChildScroll) findViewById(R.id.part_introduce);
        // getParent must be a UserInfoActivity or this cast throws; onResume relies on the same
        // parent.
        scrollView.setIntercept(((UserInfoActivity) getParent()).getScrollView());
        
        // partIntro is not assigned in this class before this call. bindIntro skips all
        // binding while it is null.
        bindIntro();
        
        // Registered after the first bind, and unregistered in onDestroy so the registration ends
        // with the activity.
        dataReceiver = new IntroRefreshReceiver(this, (byte) 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norrotix.android.show.ACTION_CONSTRUCTOR_INTRO_TO_REFULSH");
        registerReceiver(dataReceiver, filter);
        
    }
    
    /**
     * Each field shows its PartIntro value, or the space string resource when the value is null or
     * empty, so old text is always overwritten. Sources and targets differ in name: edu fills
     * nameEdit, win fills sexEdit, work fills areaEdit and other fills introEdit.
     */
    final void bindIntro() {
        if (partIntro != null) {
            if (!TextUtils.isEmpty(partIntro.edu)) {
                nameEdit.setText(partIntro.edu);
            } else {
                nameEdit.setText(R.string.space);
            }
            if (!TextUtils.isEmpty(partIntro.win)) {
                sexEdit.setText(partIntro.win);
            } else {
                sexEdit.setText(R.string.space);
            }
            if (!TextUtils.isEmpty(partIntro.work)) {
                areaEdit.setText(partIntro.work);
            } else {
                areaEdit.setText(R.string.space);
            }
            if (!TextUtils.isEmpty(partIntro.other)) {
                introEdit.setText(partIntro.other);
            } else {
                introEdit.setText(R.string.space);
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        // The null checks keep onDestroy from throwing if onCreate never set these fields.
        if (dataReceiver != null) {
            unregisterReceiver(dataReceiver);
        }
        if (scrollView != null) {
            scrollView.clearIntercept();
        }
        super.onDestroy();
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.NONE;
    }

    @Override
    protected void onResume() {
        ((UserInfoActivity) getParent()).setEditable(true);
        // Here the parent is made editable before super.onResume, the reverse of the order in the
        // data and product tabs.
        super.onResume();
    }

}
