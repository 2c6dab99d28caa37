/*
 * Sizes a three-column StaggeredGridView of part photos to either every row or at most two rows,
 * based on its adapter's item count.
 */
package com.norrotix.android.show.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.util.DensityUtil;

import java.util.ArrayList;

public final class StaggeredGridHelper {

	public PartShowPhotoAdapter adapter;
	public StaggeredGridView gridView;
	public TextView emptyView;
	
	public TextView titleView;	
	public TextView countView;
	
	public ArrayList items;
	public boolean collapsed = false;
	
	public final void refreshHeight(Context context){
		// Passes collapsed as the full-height switch, so collapsed set to true sizes the grid to
		// every row.
		StaggeredGridHelper.updateHeight(context, gridView, adapter, collapsed);
	}
	
	public final boolean hasMoreRows(){
		int count = adapter != null ? adapter.getCount() : 0 ;
		int rows = StaggeredGridHelper.countRows(count);
		// True only when there is an adapter, more than two rows, and collapsed is false.
		return adapter != null && rows > 2 && !collapsed;
	}
	
	// Sizes the grid to all rows when toFullHeight is set, otherwise to at most two rows.
	public static final void updateHeight(Context context, StaggeredGridView view, PartShowPhotoAdapter adapter, boolean toFullHeight){
		if(adapter == null || view == null){
			return ;
		}
		int rows = StaggeredGridHelper.countRows(adapter.getCount());
		ViewGroup.LayoutParams params = view.getLayoutParams();
		
		int dividerHeight = DensityUtil.dipToPx(context, 2.0F);			
		int boundsWidth = DensityUtil.getScreenWidth(context) - 4 * dividerHeight;	
		// Three columns leave four gaps, and boxWidth is half of boundsWidth. For example, with a
		// screen 1080px wide and 6px gaps, boundsWidth is 1056 and boxWidth is 528; 3 rows
		// collapsed to 2 give 3*6 + 2*528 = 1074px.
		double boxWidth = boundsWidth * 1.5F / 3.0F;
		
		int height = params.height;
		if(toFullHeight){
			height = (int) ((rows + 1) * dividerHeight + boxWidth * rows);
		} else{
			int showRows = rows > 2 ? 2 : rows;
			height = (int) ((showRows + 1) * dividerHeight + boxWidth * showRows);
		}
		params.height = height;
	}
	
	// Number of rows needed to show the items in a three-column grid.
	private static int countRows(int itemCount){
		int rowCount = 0;
		if(itemCount > 0){
			int columns = 3;
	
			// Rounds up: 7 items make 3 rows, 6 make 2, and 0 make 0.
			boolean mod = itemCount % columns == 0;
			if(mod){
				rowCount = itemCount / columns;
			} else{
				rowCount = itemCount / columns + 1;
			}
			
		}
		return rowCount;
	}
}
