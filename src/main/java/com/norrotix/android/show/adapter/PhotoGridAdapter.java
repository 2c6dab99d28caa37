/*
 * Runs the editable photo grid: the chosen photos followed by one add placeholder, capped at
 * MAX_COUNT entries. The constructor takes the placeholder off the end of the incoming list, and
 * trimToLimit re-appends it whenever there is room. Rows wire OpenSelectListener onto the
 * placeholder and RemovePhotoListener onto local photos, and both read this adapter's items,
 * addItem and MAX_COUNT. Each change made here ends in refreshAndNotify so the grid and any
 * listener update.
 */
package com.norrotix.android.show.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.ViewPhotoInfo;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.StringStore;

import java.util.ArrayList;
import java.util.List;

public final class PhotoGridAdapter extends BaseListAdapter {

	private OnDataChangedListener listener;	
	public final void setListener(OnDataChangedListener listener){
		this.listener = listener;
	}
	
	@Override
	public final void refreshAndNotify() {
		notifyDataSetChanged();
		if(listener != null){
			listener.onDataChanged();
		}
	}
	
	public final int MAX_COUNT = 20;
	public ViewPhotoInfo addItem;
	
	public PhotoGridAdapter(Context context, List items) {
		super(context, items);
		// The incoming list must be non-empty and end with the placeholder; it is taken off so
		// that trimming counts only photos.
		addItem = (ViewPhotoInfo) this.items.get(this.items.size() - 1);
		this.items.remove(addItem);
		trimToLimit();
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {		
		ViewPhotoInfo item = (ViewPhotoInfo) getItem(position);
		
		PhotoGridHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.activity_shows_photo_grid_item, null);
			holder = new PhotoGridHolder(this);
			holder.photoView = (ImageView) convertView.findViewById(R.id.photo);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.photo_delete_icon);			
			holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.photo_delete_layout);
			holder.addLayout = (RelativeLayout) convertView.findViewById(R.id.photo_add_layout);		
			holder.emptyLayout = (RelativeLayout) convertView.findViewById(R.id.photo_empty_layout);
			convertView.setTag(holder);
		} else{					
			holder = (PhotoGridHolder) convertView.getTag();
		}	
		
		if(item.isAddItem){
			holder.addLayout.setVisibility(View.VISIBLE);
			holder.emptyLayout.setVisibility(View.INVISIBLE);			
			// Click listeners are set or cleared on each bind because views are recycled between
			// placeholder and photo cells.
			holder.addLayout.setOnClickListener(new OpenSelectListener(this));
			holder.deleteLayout.setOnClickListener(null);
		} else{
			holder.addLayout.setVisibility(View.INVISIBLE);
			holder.emptyLayout.setVisibility(View.VISIBLE);	
			
			if(item.local){
				ImageLoaderHelper.getInstance(context).displayImage(StringStore.getString(item.id, item.path),
														  holder.photoView);
				holder.deleteLayout.setVisibility(View.VISIBLE);								
				// Only local photos get a delete control; the listener captures this position at
				// bind time.
				holder.deleteLayout.setOnClickListener(new RemovePhotoListener(this, position));
			} else{							
				ImageLoaderHelper.getInstance(context).displayImage(item.path,
															      holder.photoView);
				holder.deleteLayout.setVisibility(View.INVISIBLE);
			}
			holder.addLayout.setOnClickListener(null);
		}
		
		return convertView;
	}
	
	public final void addPhotos(ArrayList newItems) {		
		// Taking the placeholder out first puts the new photos before it; trimToLimit puts it back
		// at the end.
		if(items.contains(addItem)){
			items.remove(addItem);
		}
		items.addAll(newItems);
		
		trimToLimit();
		refreshAndNotify();
	}
	
	public final void clearPhotos(){
		// After trimming, the list holds just the placeholder.
		items.clear();
		trimToLimit();
		refreshAndNotify();
	}
	
	// Keeps at most MAX_COUNT photos and appends the add placeholder while there is room.
	private void trimToLimit() {
		// Example: 22 photos drop the last 2 and get no placeholder; 19 photos get the placeholder
		// as the 20th entry.
		while(items.size() > MAX_COUNT){
			items.remove(items.size() - 1);
		}
		if(items.size() < MAX_COUNT){
			items.add(addItem);
		}
	}
	
}
