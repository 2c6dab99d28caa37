/*
 * Full-screen list of users shown as image cards: the fans or the followed users of the id in the
 * extras. onCreate picks the url from show_type and finishes at once when show_type or id is
 * missing. GridBaseActivity loads pages with this class's url, params and parser. getItemView
 * draws each card, and a tap opens UserInfoActivity for that user.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.adapter.ShowCardHolder;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BarTitle;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.widget.RelativeLayoutCustom;

import java.util.List;

import org.json.JSONObject;

public class UserListActivity extends GridBaseActivity {
    
    /**
     * Public and sent as the type request parameter; nothing in this class changes it from 0.
     */
    public int type = 0;
    /**
     * Assigned only in onCreate when both extras are present, and returned by getUrl.
     */
    private String requestUrl;
    private int showType;
    private int targetId;
    private BarTitle titleBar;
    
    @Override
    protected final View getItemView(final LayoutInflater inflater, final Base bean, View convertView) {
        // Each bean is cast to UserInfo, so every item must come from parseUserInfoList.
        UserInfo userInfo = (UserInfo) bean;
        ShowCardHolder holder;
        // A new card stores its holder in the tag; recycled cards reuse the stored view
        // references.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_card_show, null);
            holder = new ShowCardHolder();
            holder.coverLayout = (RelativeLayoutCustom) convertView.findViewById(R.id.item_card_show_cover);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_card_show_image_icon);
            holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.part_user_info_image_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_card_show_text_name);
            holder.tagLayout = (RelativeLayout) convertView.findViewById(R.id.item_card_show_tag_sign);
            convertView.setTag(holder);
        } else {
            holder = (ShowCardHolder) convertView.getTag();
        }
        
        // INVISIBLE keeps the tag's space, so the card layout does not shift between selected and
        // unselected users.
        if (userInfo.selected) {
            holder.tagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.tagLayout.setVisibility(View.INVISIBLE);
        }
        
        // The card's image is the first non-empty URL in this order: background, cover, avatar.
        // The aspect ratio comes from that image's width and height. With no URL at all the cover
        // becomes square (1:1).
        if (!TextUtils.isEmpty(userInfo.background.url)) {
            holder.coverLayout.setAspectSize(userInfo.background.width, userInfo.background.height);
            ImageLoaderHelper.getInstance(context).displayImage(userInfo.background.url, holder.iconView);
        } else {
            // Example: the background url is empty and the cover is 600 wide and 800 high with a
            // url, so the card uses 600:800 and shows the cover.
            if (!TextUtils.isEmpty(userInfo.cover.url)) {
                holder.coverLayout.setAspectSize(userInfo.cover.width, userInfo.cover.height);
                ImageLoaderHelper.getInstance(context).displayImage(userInfo.cover.url, holder.iconView);
            } else {
                if (!TextUtils.isEmpty(userInfo.avatar.url)) {
                    holder.coverLayout.setAspectSize(userInfo.avatar.width, userInfo.avatar.height);
                    ImageLoaderHelper.getInstance(context).displayImage(userInfo.avatar.url, holder.iconView);
                } else {
                    holder.coverLayout.setAspectSize(1, 1);
                    ImageLoaderHelper.getInstance(context).displayImage("", holder.iconView);
                }
            }
        }
        // Name fallback order is brand, nickname, phone. Otherwise the name is set to empty text
        // explicitly, so a recycled card does not keep the previous name.
        if (!TextUtils.isEmpty(userInfo.brand)) {
            holder.nameView.setText(userInfo.brand);
        } else {
            if (!TextUtils.isEmpty(userInfo.nickname)) {
                holder.nameView.setText(userInfo.nickname);
            } else if (!TextUtils.isEmpty(userInfo.phone)) {
                holder.nameView.setText(userInfo.phone);
            } else {
                holder.nameView.setText("");
            }
        }
        // The avatar always loads into the round view, even when it also served as the card image.
        ImageLoaderHelper.getInstance(context).displayImage(userInfo.avatar.url, holder.avatarView);
        return convertView;
    }

    @Override
    protected final void onItemClicked(final Base item) {
        // The whole UserInfo goes in the info extra and is started with flag -1 and the bottom
        // push animation.
        UserInfo userInfo = (UserInfo) item;
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("info", userInfo);
        startIntentWithFlags(intent, -1);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_people);
        
        showType = getIntent().getIntExtra("show_type", -1);
        targetId = getIntent().getIntExtra("id", -1);
        // Either extra at -1 closes the screen, and views are set up only in the else branch, so
        // nothing is initialized then.
        if (showType == -1 || targetId == -1) {
            finish();
        } else {
            // Only show_type 3 selects the fans list; every other value except -1 selects the
            // follow list.
            if (showType == 3) {
                requestUrl = ApiUrls.FANS_LIST_URL;
            } else {
                requestUrl = ApiUrls.FOLLOW_LIST_URL;
            }
            
            titleBar = (BarTitle) findViewById(R.id.title_bar);
            // The title comes from the name extra, which may be absent.
            titleBar.setTitle(getIntent().getStringExtra("name"));
            titleBar.setClickListener(new UserListCloseClickListener(this));
            // Here the pull-to-refresh grid is passed and the plain grid is null, the reverse of
            // UserInfoProductActivity.
            initViews((PullToRefreshStaggeredGridView) findViewById(R.id.staggered_grid), null, findViewById(R.id.empty));
            
        }
        
    }
    
    @Override
    public void onBackPressed() {
        // Back goes through finish, so it uses the exit animation set there.
        finish();
    }
    
    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish, so every exit through finish gets this animation, whether
        // it comes from back or from elsewhere.
        overridePendingTransition(R.anim.push_bottom_out, R.anim.base_slide_right_out);
    }
    
    @Override
    protected final boolean isSwipeBackEnabled() {
        // Swipe back is allowed on this screen.
        return true;
    }
    
    @Override
    public final ActivityType getMode() {
        // HOME mode, unlike the NONE mode of the user info tabs.
        return ActivityType.HOME;
    }

    @Override
    protected final RequestParams getRequestParams() {
        RequestParams params = new UploadParams((Activity) context);
        // Both the fixed type and the target id go with each request to whichever url onCreate
        // chose.
        params.put("type", type);
        params.put("id", targetId);
        return params;
    }

    @Override
    protected final String getUrl() {
        return requestUrl;
    }

    @Override
    protected final List parseItems(final JSONObject result) {
        return JsonParser.parseUserInfoList(result);
    }

}
