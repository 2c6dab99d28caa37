package com.norrotix.android.show.ui.base.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norrotix.android.show.adapter.BaseListAdapter;
import com.norrotix.android.show.bean.Base;

import java.util.List;

/**
 * 图片加载Adapter
 * <p/>
 */
public final class ItemAdapter extends BaseListAdapter {
    final GridBaseActivity activity;

    /**
     * 构造Adapter
     *
     * @param activity 需要加载该Adapter的类
     * @param context 上下文
     * @param dataList
     *            包含的数据的Item的list,元素应为{@link com.norrotix.android.show.bean.Base
     *            }的子类
     */
    public ItemAdapter(GridBaseActivity activity, Context context,
            List dataList) {
        super(context, dataList);
        this.activity = activity;
    }

    @Override
    public final View getView(int pos, View convert, ViewGroup parent) {
        // Item views come from the activity. convert may be null or a recycled view.
        return activity.getItemView(inflater, (Base) getItem(pos), convert);
    }

    public final boolean replaceItem(Base base) {
        boolean res = false;
        // -1 means the grid was never measured, so the header count is read directly.
        if (activity.headerViewsCount == -1) {
            activity.headerViewsCount = activity.gridView.getHeaderViewsCount();
        }
        // Matches by id. The first match is replaced in place, keeping list order.
        for (int i = 0, n = dataList.size(); i < n; ++i) {
            if (((Base) dataList.get(i)).id != base.id) {
                continue;
            }
            synchronized (activity) {
                dataList.remove(i);
                dataList.add(i, base);

                int first = activity.gridView.getFirstVisiblePosition();
                int last = activity.gridView.getLastVisiblePosition();

                // An off-screen item only gets its data swapped. Its view picks up the new item
                // when shown. The grid's first position leaves out the header rows; its last
                // position counts them.
                if (i < first || i + activity.gridView.getHeaderViewsCount() > last) {
                    res = true;
                    break;
                }

                // Child index is the data index minus the first visible position plus visible
                // header rows. Example: i 5, first 3, 1 header gives child 3.
                View view = activity.gridView.getChildAt(i - first
                        + activity.headerViewsCount);
                activity.onItemUpdated(view, base);
                res = true;
                break;
            }
        }
        // True when any item had the id, visible or not. False when none matched.
        return res;
    }
}
