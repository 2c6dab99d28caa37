/*
 * Supplies the grid's item views by passing the item at each position, cast to Base, to the
 * activity's createItemView, together with the adapter's inflater and any recycled view.
 */
package com.norrotix.android.show.ui.base.title;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norrotix.android.show.adapter.BaseListAdapter;
import com.norrotix.android.show.bean.Base;

import java.util.List;

public final class GridAdapter extends BaseListAdapter {
	
	final TitleGridBaseActivity activity;
	
	public GridAdapter(TitleGridBaseActivity activity, Context context, List items) {
		super(context, items);
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return activity.createItemView(inflater, (Base) getItem(position), convertView);
	}
}
