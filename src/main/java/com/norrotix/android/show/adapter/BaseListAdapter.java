/*
 * Backs a list view with a list the caller passes in and keeps by reference: rows are read by
 * position, and each refresh-style method only calls notifyDataSetChanged. Callers change the list
 * in place, then call any of these methods to rebind the rows.
 */
package com.norrotix.android.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器的公共部分：数据列表（items 与 dataList 是同一个列表）和刷新。
 */
public abstract class BaseListAdapter extends BaseAdapter {
	public final Context context;
	protected final LayoutInflater inflater;
	public final List items;
	protected final List dataList;

	public BaseListAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.dataList = items;
	}

	@Override
	public int getCount() {
		// A null list shows zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 数据变了，重新绑定各行
	public void refresh() {
		notifyDataSetChanged();
	}

	public void notifyChanged() {
		notifyDataSetChanged();
	}

	public void refreshData() {
		notifyDataSetChanged();
	}

	public void reset() {
		notifyDataSetChanged();
	}

	public void refreshAndNotify() {
		notifyDataSetChanged();
	}
}
