/*
 * Shows photos in a picker list and draws a mask over each selected one; holders are cached in the
 * view tag.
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

import java.util.List;

public final class ViewPhotoAdapter extends BaseListAdapter {

	public ViewPhotoAdapter(Context context, List items) {
		super(context, items);
		
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {		
		ViewPhotoInfo item = (ViewPhotoInfo) getItem(position);		
		ImageLayoutHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.activity_shows_photo_list_item, null);
			holder = new ImageLayoutHolder();
			holder.photoView = (ImageView) convertView.findViewById(R.id.photo);
			holder.maskLayout = (RelativeLayout) convertView.findViewById(R.id.photo_camera_layout);
			convertView.setTag(holder);
		} else{					
			holder = (ImageLayoutHolder) convertView.getTag();
		}
		// The image source is whatever StringStore returns for the item's id and path, the same
		// lookup the grid uses for local photos.
		ImageLoaderHelper.getInstance(context).displayImage(StringStore.getString(item.id, item.path),
													        holder.photoView);		
			
		// Both branches are set because recycled rows keep their old visibility; INVISIBLE keeps
		// the mask's space in the layout.
		if (item.selected) {
			holder.maskLayout.setVisibility(View.VISIBLE);
		} else {
			holder.maskLayout.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

}
