/*
 * Shows one PartShowPhoto per cell, loading its photo URL through ImageLoaderHelper into a single
 * ImageView; StaggeredGridHelper sizes its grid from this adapter's count.
 */
package com.norrotix.android.show.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.util.ImageLoaderHelper;

import java.util.List;

public final class PartShowPhotoAdapter extends BaseListAdapter {

	public PartShowPhotoAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {		
		PartShowPhoto item = (PartShowPhoto) getItem(position);
		
		PartPhotoHolder holder = null;
		// The image view is looked up only when a cell is first inflated; recycled cells reuse the
		// PartPhotoHolder in their tag.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.activity_shows_mother_list_item, null);
			holder = new PartPhotoHolder(this);
			holder.photoView = (ImageView) convertView.findViewById(R.id.part_photo);
			convertView.setTag(holder);
		} else{			
			holder = (PartPhotoHolder) convertView.getTag();
		}		
		
		ImageLoaderHelper.getInstance(context).displayImage(item.photo.url,
														  holder.photoView);		
		return convertView;
	}
}
