/*
 * Builds the five tabs of the user info screen, then selects the products tab and calls
 * onTabsCreated. Each tab hosts its own activity, started from an Intent that carries either the
 * user's id or the whole UserInfo. Around the addTab calls, TabHost's private mCurrentTab field is
 * written by reflection: -2 before the tabs are added and -1 after. The activity's userInfo must
 * be set before this runs.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.widget.TabHost;

import java.lang.reflect.Field;

import com.norrotix.android.show.R;

final class UserInfoTabsSetter implements Runnable {
    final UserInfoActivity activity;

    UserInfoTabsSetter(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void run() {
        // The brand tab gets show_type 1 and the id only. The products tab also gets only the id;
        // the data, intro and interact tabs get the whole UserInfo.
        Intent intentBrand = new Intent(activity.context, UserInfoBrandActivity.class);
        intentBrand.putExtra("show_type", 1);
        intentBrand.putExtra("id", activity.userInfo.id);
        TabHost host = activity.tabHost;
        // Overwrite TabHost's private current tab index before the tabs are added
        try {
            Field currentTab = host.getClass().getDeclaredField("mCurrentTab");
            currentTab.setAccessible(true);
            // In TabHost, addTab selects tab 0 by itself only while this field is -1, so -2 keeps
            // a tab from being selected while the tabs are added.
            currentTab.setInt(host, -2);
        } catch (Exception e) {
            // If the field cannot be found or written, the stack trace is printed and the tabs are
            // still added the normal way.
            e.printStackTrace();
        }
        activity.tabHost.addTab(activity.tabHost.newTabSpec("brand").setIndicator("brand", activity.getResources().getDrawable(R.drawable.icon_logo)).setContent(intentBrand));
        Intent intentProduct = new Intent(activity.context, UserInfoProductActivity.class);
        intentProduct.putExtra("id", activity.userInfo.id);
        activity.tabHost.addTab(activity.tabHost.newTabSpec("products").setIndicator("products", activity.getResources().getDrawable(R.drawable.icon_logo)).setContent(intentProduct));
        Intent intentData = new Intent(activity.context, UserInfoDataActivity.class);
        intentData.putExtra("data", activity.userInfo);
        activity.tabHost.addTab(activity.tabHost.newTabSpec("data").setIndicator("data", activity.getResources().getDrawable(R.drawable.icon_logo)).setContent(intentData));
        Intent intentIntro = new Intent(activity.context, UserInfoIntroActivity.class);
        intentIntro.putExtra("data", activity.userInfo);
        activity.tabHost.addTab(activity.tabHost.newTabSpec("intro").setIndicator("intro", activity.getResources().getDrawable(R.drawable.icon_logo)).setContent(intentIntro));
        Intent intentInteract = new Intent(activity.context, UserInfoInteractActivity.class);
        intentInteract.putExtra("data", activity.userInfo);
        activity.tabHost.addTab(activity.tabHost.newTabSpec("interact").setIndicator("interact", activity.getResources().getDrawable(R.drawable.icon_logo)).setContent(intentInteract));
        TabHost hostAfter = activity.tabHost;
        // Reset the private index again so that setCurrentTab always switches
        try {
            Field currentTab = hostAfter.getClass().getDeclaredField("mCurrentTab");
            currentTab.setAccessible(true);
            currentTab.setInt(hostAfter, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Index 1 is the products tab, the second added (brand 0, products 1, data 2, intro 3,
        // interact 4).
        hostAfter.setCurrentTab(1);
        activity.onTabsCreated();
    }
}
