/*
 * Shows the device's jpg and png images in a staggered grid and lets the user pick up to the limit
 * given in the "number" extra. The picks are returned as a "data" parcelable list with RESULT_OK.
 * onCreate wires the title buttons, then the grid and its adapter over allPhotos, then starts
 * LoadPhotosTask. Item taps toggle selection in selectedPhotos, and the confirm and cancel
 * listeners end the activity.
 */
package com.norrotix.android.show.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.ImageLayoutHolder;
import com.norrotix.android.show.adapter.ViewPhotoAdapter;
import com.norrotix.android.show.bean.ViewPhotoInfo;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.widget.ItemType;

import java.util.ArrayList;

public class SelectPhotoActivity extends TitleBaseActivity implements
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private StaggeredGridView gridView;
    ViewPhotoAdapter adapter;
    int maxSelect;
    ContentResolver contentResolver;
    ArrayList<ViewPhotoInfo> allPhotos;
    ArrayList<ViewPhotoInfo> loadedPhotos;
    ArrayList<ViewPhotoInfo> preselectedPhotos;
    ArrayList<ViewPhotoInfo> selectedPhotos;
    private int requestedNumber;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.grid_view);
        // A missing or zero "number" extra ends the activity at once, before any view or task is
        // set up.
        requestedNumber = getIntent().getIntExtra("number", 0);
        if (requestedNumber == 0) {
            finish();
            return;
        }

        setTitleResource(R.string.select_pic_title);
        setButtonStyle(ItemType.TEXT_VIEW_BLUE);
        setLeftClickListener(new SelectCancelClickListener(this));
        setRightResource(R.string.select_pic_confirm);
        setRightClickListener(new SelectConfirmClickListener(this));

        gridView = (StaggeredGridView) findViewById(R.id.grid_view);
        contentResolver = getContentResolver();
        // This reads the same extra as requestedNumber. Because a zero value has already returned
        // above, the default of 20 does not come into play here.
        maxSelect = getIntent().getIntExtra("number", 20);
        // These are photos already chosen by the caller. LoadPhotosTask hides them from the grid,
        // and selectedPhotos starts empty, so the limit counts new picks only.
        preselectedPhotos = getIntent().getParcelableArrayListExtra("data");
        selectedPhotos = new ArrayList<ViewPhotoInfo>();

        allPhotos = new ArrayList<ViewPhotoInfo>();
        adapter = new ViewPhotoAdapter(context, allPhotos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(this);
        new LoadPhotosTask(this).execute();
    }

    @Override
    public final void handleMessage(Message msg) {
    }

    /**
     * Every exit plays the zoom animations, including the early one from onCreate and both title
     * buttons.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * Image loading is paused during any scroll movement and resumed only when the grid comes to
     * rest.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            ImageLoaderHelper.getInstance(context).resume();
        } else {
            ImageLoaderHelper.getInstance(context).pause();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        boolean select;
        if (((ViewPhotoInfo) adapter.getItem(position)).selected) {
            select = false;
        } else {
            select = true;
        }

        // Deselecting is always allowed. A new selection when the count already equals maxSelect
        // shows the limit toast and changes nothing.
        if (select && selectedPhotos.size() == maxSelect) {
            ToastUtils.showToast(context,
                    getString(R.string.select_pic_toast_prefix) + maxSelect);
            return;
        }

        ((ViewPhotoInfo) adapter.getItem(position)).selected = select;
        // The tapped cell's holder shows a mask for selected photos. vp comes from allPhotos, so
        // add and remove both use the list's own instance for this position.
        ImageLayoutHolder holder = (ImageLayoutHolder) view.getTag();
        ViewPhotoInfo vp = allPhotos.get(position);

        if (((ViewPhotoInfo) adapter.getItem(position)).selected) {
            holder.maskLayout.setVisibility(View.VISIBLE);
            selectedPhotos.add(vp);
        } else {
            holder.maskLayout.setVisibility(View.INVISIBLE);
            selectedPhotos.remove(vp);
        }

        // While anything is selected the title shows count over limit, e.g. 3/9. At zero it falls
        // back to the plain title.
        if (selectedPhotos.size() == 0) {
            setTitleResource(R.string.select_pic_title);
            setRightResource(R.string.select_pic_confirm);
        } else {
            setTitleText(selectedPhotos.size() + "/" + maxSelect);
            setRightResource(R.string.select_pic_confirm_actived);
        }

        // With a limit of one, the first selection returns at once without waiting for confirm.
        if (maxSelect == 1) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", selectedPhotos);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected final boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.PUBLISG_PRODUCT;
    }

}
