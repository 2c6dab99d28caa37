/*
 * Shows a pull-to-refresh grid of medals for the user id passed in the launching intent, each
 * drawn as a round icon with its name, and opens a medal's detail screen on tap. The base grid
 * class builds the request from getRequestUrl and getRequestParams, hands the JSON reply to
 * parseItems, then calls createItemView for each item and onItemSelected on taps. onCreate must
 * read the id first, because getRequestParams sends it as "uid".
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.IconTextHolder;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.PartMedal;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleGridBaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.util.List;

import org.json.JSONObject;

public class SetMedalListActivity extends TitleGridBaseActivity {
    /**
     * Set once in onCreate from the "id" extra; -1 means the extra was missing, and the screen
     * then closes.
     */
    private int userId;
    private String title;

    @Override
    protected final View createItemView(LayoutInflater inflater, Base obj, View convertView) {
        PartMedal medal = (PartMedal) obj;

        IconTextHolder holder;
        // A recycled row already carries its IconTextHolder in the tag, so findViewById runs only
        // when a row is first inflated; both views are rewritten below so no earlier medal shows
        // through.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.round_icon_text_view,  null);
            holder = new IconTextHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.wall_image_view);
            holder.labelView = (TextView) convertView.findViewById(R.id.item_text_view);
            convertView.setTag(holder);
        }else{
            holder = (IconTextHolder) convertView.getTag();
        }

        holder.labelView.setText(medal.medalName);

        // medalType 0 loads the badge image; any other type, such as 1, loads the icon image
        // instead.
        if (medal.medalType == 0){
            ImageLoaderHelper.getInstance(context).displayImage(medal.medalBadge.url, holder.iconView);
        }else{
            ImageLoaderHelper.getInstance(context).displayImage(medal.medalIcon.url, holder.iconView);
        }

        return convertView;
    }

    @Override
    protected final void onItemSelected(View view, int position, Base obj) {
        PartMedal medal = (PartMedal) obj;

        Intent intent = new Intent(context, SetMedalInfoActivity.class);
        // The whole medal travels in the "data" extra, so PartMedal must be Parcelable or
        // Serializable for this putExtra to compile.
        intent.putExtra("data", medal);
        startIntentWithFlags(intent, -1);
        overridePendingTransition(R.anim.slide_in_right_narrow, R.anim.hold);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.page_grid_title);

        userId = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");

        // A missing "id" extra (default -1) ends the activity right after the layout is set,
        // skipping all title and grid setup.
        if (userId == -1){
            finish();
        }else{
            setTitleText(title);
            setButtonStyle(ItemType.NONE);
            setLeftClickListener(new SetMedalListBackListener(this));
            PullToRefreshStaggeredGridView pullView = (PullToRefreshStaggeredGridView) findViewById(R.id.activity_grid_view);
            View progressView = findViewById(R.id.progress_wrapper);
            initRefreshViewWithBackToTop(pullView, progressView);

            setHeaderTextColor("#DCDCDC");
        }
    }

    @Override
    protected final RequestParams getRequestParams() {
        // The only field added to the base upload parameters is "uid", the id read in onCreate.
        RequestParams params = new UploadParams((Activity)context);
        params.put("uid", userId);
        return params;
    }

    @Override
    protected final String getRequestUrl() {
        return ApiUrls.MEDAL_LIST_URL;
    }

    @Override
    protected final List parseItems(JSONObject resultObj) {
        return JsonParser.parseMedalList(resultObj);
    }

    @Override
    protected final boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.USER;
    }

    @Override
    public void finish() {
        // Every close plays the hold and slide-out animation, including the early close from
        // onCreate.
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_left_buttom);
    }
}
