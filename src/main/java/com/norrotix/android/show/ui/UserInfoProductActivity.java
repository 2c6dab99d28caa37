/*
 * Grid tab hosted by UserInfoActivity that lists one user's products. Each row holds a nested
 * staggered grid of the product's photos, with a title, a price and an expand toggle.
 * GridBaseActivity drives loading and this class supplies the url, the request params with uid,
 * the parser and the row views. A tap on a product opens ProductInfoActivity through the parent
 * activity.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.adapter.PartShowPhotoAdapter;
import com.norrotix.android.show.adapter.StaggeredGridHelper;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.OverScrollViewChildGrid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserInfoProductActivity extends GridBaseActivity {
    
    /**
     * Read from the id extra, where -1 means none was given and the screen is finished.
     */
    private int userId;
    
    @Override
    protected final View getItemView(final LayoutInflater inflater, final Base bean, View convertView) {
        // Each bean is cast to ViewProduct, so every item must come from parseProductList.
        ViewProduct product = (ViewProduct) bean;
        StaggeredGridHelper holder;
        // A new row builds its holder with its own photo list and adapter and keeps it in the tag;
        // recycled rows reuse both.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_mainpage, null);
            holder = new StaggeredGridHelper();
            holder.titleView = (TextView) convertView.findViewById(R.id.text_desc);
            holder.emptyView = (TextView) convertView.findViewById(R.id.text_link);
            holder.gridView = (StaggeredGridView) convertView.findViewById(R.id.staggered_grid);
            holder.items = new ArrayList<>();
            holder.adapter = new PartShowPhotoAdapter(context, holder.items);
            holder.gridView.setAdapter(holder.adapter);
            holder.countView = (TextView) convertView.findViewById(R.id.text_count);
            convertView.setTag(holder);
        } else {
            holder = (StaggeredGridHelper) convertView.getTag();
        }
        // The shared items list is refilled in place before the adapter refresh, so a recycled row
        // drops the previous product's photos.
        holder.items.clear();
        holder.items.addAll(product.photos);
        holder.adapter.refresh();
        // The toggle shows only when hasMoreRows is true; its label is the open text while
        // collapsed and the close text otherwise.
        holder.countView.setVisibility(holder.hasMoreRows() ? View.VISIBLE : View.GONE);
        if (holder.collapsed) {
            holder.countView.setText(R.string.souce_trace_open);
        } else {
            holder.countView.setText(R.string.souce_trace_close);
        }
        // A new listener is set on each bind, so it always refers to this row's holder.
        holder.countView.setOnClickListener(new UserInfoProductMoreClickListener(this, holder));
        // A null or empty title shows as empty text.
        holder.titleView.setText(TextUtils.isEmpty(product.title) ? "" : product.title);
        // emptyView carries the price, turned into text by appending an empty string; a price of
        // 12 shows as 12.
        holder.emptyView.setText(product.price + "");
        
        // The height is recomputed last, after the items and the collapsed state are in place.
        holder.refreshHeight(context);
        return convertView;
    }

    @Override
    protected final void onItemClicked(final Base item) {
        ViewProduct product = (ViewProduct) item;
        Intent intent = new Intent(context, ProductInfoActivity.class);
        // The whole product goes in the info extra and is started with flag -1 through the parent
        // activity.
        intent.putExtra("info", product);
        ((UserInfoActivity) getParent()).startIntentWithFlags(intent, -1);
        ((UserInfoActivity) getParent()).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_user_info_product);
        userId = getIntent().getIntExtra("id", -1);
        if (userId == -1) {
            // finish only schedules the close, so the rest of onCreate still runs with userId -1.
            finish();
        }
        // No pull-to-refresh view is given, only the inner grid and the empty view; the grid is
        // then tied to the parent's scroll view.
        initViews(null, (OverScrollViewChildGrid) findViewById(R.id.staggered_grid), findViewById(R.id.empty));
        ((OverScrollViewChildGrid) findViewById(R.id.staggered_grid)).setIntercept(((UserInfoActivity) getParent()).getScrollView());
    }
    
    @Override
    public final ActivityType getMode() {
        return ActivityType.NONE;
    }

    @Override
    protected final RequestParams getRequestParams() {
        RequestParams params = new UploadParams((Activity) context);
        // Each request sends the viewed user's id as uid.
        params.put("uid", userId);
        return params;
    }

    @Override
    protected final String getUrl() {
        return ApiUrls.USER_PRODUCTS_URL;
    }

    @Override
    protected final List parseItems(final JSONObject result) {
        return JsonParser.parseProductList(result);
    }
    
    @Override
    protected void onDestroy() {
        ((OverScrollViewChildGrid) findViewById(R.id.staggered_grid)).clearIntercept();
        // super.onDestroy runs after the grid has released its link to the parent's scroll view.
        super.onDestroy();
        setContentView(R.layout.activity_user_info_menu);
        finish();
    }

    @Override
    protected void onResume() {
        // Each resume sets the parent to editable, after super.onResume.
        super.onResume();
        ((UserInfoActivity) getParent()).setEditable(true);
    }

}
