/*
 * Shows the current user's orders in a pull-to-refresh grid, each row giving the order id, its
 * status text and a summary of the first product. A tap opens OrderInfoActivity with request code
 * 65521. When that screen returns RESULT_OK with an order under "data", updateItem replaces the
 * matching entry. getItemView and onItemUpdated share bindOrderView, so a fresh row and a row
 * redrawn in place look the same. A refresh also zeroes and saves the user's messages count and
 * cancels notifications.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.InfoHolder;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.ViewOrder;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BarTitle;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.util.List;

import org.json.JSONObject;

public class SetOrderListActivity extends GridBaseActivity {
    private BarTitle titleBar;
    private PullToRefreshStaggeredGridView gridView;

    @Override
    protected final View getItemView(LayoutInflater inflater, Base obj, View convertView) {
        ViewOrder viewObj = (ViewOrder) obj;
        return bindOrderView(inflater, viewObj, convertView);
    }

    /**
     * Inflates the row and caches its six views in an InfoHolder tag on first use. It then rebinds
     * all six, so a recycled row keeps nothing from an earlier order.
     */
    private View bindOrderView(LayoutInflater inflater, ViewOrder order, View convertView) {
        InfoHolder holder;
        if (convertView == null){
            holder = new InfoHolder();
            convertView = inflater.inflate(R.layout.info_thumb_info_view,  null);
            holder.titleView = (TextView) convertView.findViewById(R.id.order_title_view);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.order_status_view);

            holder.imageView = (ImageView) convertView.findViewById(R.id.info_small_icon_view);
            holder.infoView = (TextView) convertView.findViewById(R.id.info_small_content_view);

            holder.priceView = (TextView) convertView.findViewById(R.id.info_number_view);
            holder.tagView = (TextView) convertView.findViewById(R.id.info_small_tag_view);

            convertView.setTag(holder);
        }else{
            holder = (InfoHolder) convertView.getTag();
        }

        // A null or empty order id shows as blank text.
        holder.titleView.setText(TextUtils.isEmpty(order.orderId) ? "" : order.orderId);
        holder.subtitleView.setText(ViewOrder.getStatusText(context, order.status));

        // Only products.get(0) is drawn, so an order with three products still shows one photo and
        // title; priceView gets that product's orderCount, and tagView gets order.price.
        if (order.products.size() > 0){
            ViewProduct viewProduct = order.products.get(0);
            ImageLoaderHelper.getInstance(context).displayImage(viewProduct.photo.url, holder.imageView);
            holder.infoView.setText(TextUtils.isEmpty(viewProduct.title) ? "" : viewProduct.title);
            holder.priceView.setText(viewProduct.orderCount+"");

            holder.tagView.setText(TextUtils.isEmpty(order.price) ? "" : order.price);
        }else{
            ImageLoaderHelper.getInstance(context).displayImage("", holder.imageView);
            holder.infoView.setText("");
            holder.priceView.setText("0");
            holder.tagView.setText("0");
        }

        return convertView;
    }

    /**
     * rowView must be a row built by bindOrderView, because its tag is read back as an InfoHolder.
     * A new inflater is made here because none is passed in.
     */
    @Override
    public final void onItemUpdated(View rowView, Base obj) {
        ViewOrder info = (ViewOrder) obj;
        LayoutInflater inflater = LayoutInflater.from(context);
        bindOrderView(inflater, info, rowView);
    }

    @Override
    protected final void onItemClicked(Base obj) {
        ViewOrder viewObj = (ViewOrder) obj;
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("info", viewObj);
        // 65521 is the request code that onActivityResult matches to pick up the edited order.
        startIntentWithFlags(intent, 65521);
        overridePendingTransition(R.anim.slide_in_right_narrow, R.anim.hold);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.page_grid_order);

        titleBar = (BarTitle) findViewById(R.id.title_bar_layout);
        titleBar.setTitleRes(R.string.set_simple_order_list_title);
        titleBar.setClickListener(new SetOrderListBackListener(this));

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
        return ApiUrls.ORDER_LIST_URL;
    }

    @Override
    protected final List parseItems(JSONObject resultObj) {
        return JsonParser.parseOrderList(resultObj.optJSONObject("data"));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_left_buttom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes, or without RESULT_OK, are ignored; a missing "data"
        // order also leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 65521){
            ViewOrder viewObj = (ViewOrder) data.getParcelableExtra("data");
            if (viewObj != null){
                updateItem(viewObj);
            }
        }
    }

    @Override
    protected final void updateList(boolean isRefresh, List itemList, int totalPage, String nextURL, boolean hasNextPage) {
        super.updateList(isRefresh, itemList, totalPage, nextURL, hasNextPage);
        // Runs only on a refresh, not when a further page is appended. It sets RESULT_OK for the
        // caller, and the messages count is zeroed and saved before notifications are cancelled.
        if (isRefresh){
            setResult(Activity.RESULT_OK);
            currentUser.getInfo().messages = 0;
            ((AppContext) getApplication()).saveCurrentUser();
            ((AppContext) getApplication()).cancelNotifications();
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
}
