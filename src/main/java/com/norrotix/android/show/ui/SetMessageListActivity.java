/*
 * Lists the current user's messages in a pull-to-refresh grid, each row showing an optional
 * avatar, a title colored by status, the body and a relative time. GridBaseActivity fetches getUrl
 * with getRequestParams, parses the reply's "data" object through parseItems, and draws rows
 * through getItemView after updateList. A refresh that lands zeroes the stored messages count,
 * saves the user, clears notifications and broadcasts an update action. When the screen is
 * launched with "is_runing" false, closing it opens HomeActivity instead of simply returning.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.ImageTextsHolder;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.ViewMessage;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.TimeFormatter;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BarTitle;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.util.List;

import org.json.JSONObject;

public class SetMessageListActivity extends GridBaseActivity {
    private BarTitle titleBar;
    private PullToRefreshStaggeredGridView gridView;

    /**
     * Parsed once per instance; titles with status 0 use the dark color, any other status the
     * gray.
     */
    private int colorDark = Color.parseColor("#333333");
    private int colorGray = Color.parseColor("#999999");

    @Override
    protected final View getItemView(LayoutInflater inflater, Base obj, View convertView) {
        ViewMessage viewObj = (ViewMessage) obj;

        ImageTextsHolder holder;
        if (convertView == null){
            holder = new ImageTextsHolder();
            convertView = inflater.inflate(R.layout.info_icon_texts_view,  null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.info_icon_view);
            holder.titleView = (TextView) convertView.findViewById(R.id.info_title_view);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.info_ext_view);
            holder.detailView = (TextView) convertView.findViewById(R.id.info_details_view);
            convertView.setTag(holder);
        }else{
            holder = (ImageTextsHolder) convertView.getTag();
        }

        // Every field is reset on each bind, because a recycled row still holds the previous
        // message's avatar visibility, texts and color.
        if (TextUtils.isEmpty(viewObj.avatar.url)){
            holder.iconView.setVisibility(View.GONE);
        }else{
            holder.iconView.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance(context).displayImage(viewObj.avatar.url, holder.iconView);
        }

        if (!TextUtils.isEmpty(viewObj.title)){
            holder.titleView.setText(viewObj.title);
        }else{
            holder.titleView.setText("");
        }

        if (!TextUtils.isEmpty(viewObj.content)){
            holder.detailView.setText(viewObj.content);
        }else{
           holder.detailView.setText("");
        }

        if (viewObj.status == 0){
            holder.titleView.setTextColor(colorDark);
        }else{
            holder.titleView.setTextColor(colorGray);
        }

        holder.subtitleView.setText(TimeFormatter.formatRelativeTime(viewObj.time));


        return convertView;
    }

    /**
     * Tapping a message does nothing; its content is already shown in the row.
     */
    @Override
    protected final void onItemClicked(Base obj) {
    }

    /**
     * Read from the "is_runing" extra, true when absent; false makes finish route to HomeActivity.
     */
    private boolean isRunning;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.page_grid);
        isRunning = getIntent().getBooleanExtra("is_runing", true);

        titleBar = (BarTitle) findViewById(R.id.title_bar_layout);
        titleBar.setTitleRes(R.string.set_simple_message_list_title);
        titleBar.setClickListener(new SetMessageListBackListener(this));

        gridView = (PullToRefreshStaggeredGridView) findViewById(R.id.activity_grid_view);
        View progressView = findViewById(R.id.progress_wrapper);
        initViews(gridView, null, progressView);
    }

    @Override
    protected final RequestParams getRequestParams() {
        return new UploadParams((Activity)context);
    }

    @Override
    protected final String getUrl() {
        return ApiUrls.MESSAGE_LIST_URL;
    }

    @Override
    protected final List parseItems(JSONObject resultObj) {
        return JsonParser.parseMessageList(resultObj.optJSONObject("data"));
    }

    @Override
    protected final void updateList(boolean isRefresh, List itemList, int totalPage, String nextURL, boolean hasNextPage) {
        super.updateList(isRefresh, itemList, totalPage, nextURL, hasNextPage);
        // Only a refresh runs this, not a further page: it sets RESULT_OK for the caller, zeroes
        // and saves the user's messages count, cancels notifications and then sends the broadcast,
        // so the saved count is already zero when listeners react.
        if (isRefresh){
            setResult(Activity.RESULT_OK);
            currentUser.getInfo().messages = 0;
            ((AppContext) getApplication()).saveCurrentUser();
            ((AppContext) getApplication()).cancelNotifications();
            sendBroadcast(new Intent("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH_MESSGAE"));
        }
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
        // When is_runing is false, HomeActivity is started before this screen finishes and fades
        // in while this one slides out; otherwise the screen below is held still.
        if (!isRunning){
            startIntentWithFlags(new Intent(context, HomeActivity.class), -1);
            super.finish();
            overridePendingTransition(R.anim.fade_in, R.anim.slide_out_left_buttom);
        }else{
            super.finish();
            overridePendingTransition(R.anim.hold, R.anim.slide_out_left_buttom);
        }

    }
}
