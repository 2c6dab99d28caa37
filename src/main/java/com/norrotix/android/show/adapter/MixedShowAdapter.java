/*
 * Fills each row of a mixed list from a ProductSelection, showing either a user card or a product
 * footer. Both parts live in one inflated layout and are cached together in a MixedShowHolder on
 * the view tag. Items at LEVEL_USER show the user card and hide the footer; every other level does
 * the reverse. Images are loaded through ImageLoaderHelper, and the aspect-sized layouts take
 * their proportions from the photo width and height.
 */
package com.norrotix.android.show.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.ProductSelection;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.widget.RelativeLayoutCustom;

import java.util.List;

public final class MixedShowAdapter extends BaseListAdapter {

	public MixedShowAdapter(Context context, List items) {
		super(context, items);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {		
		ProductSelection item = (ProductSelection) getItem(position);
		
		MixedShowHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.fragment_home_holder, null);			
			holder = new MixedShowHolder(this);			
			
			holder.photoPartHolder.coverLayout = (RelativeLayoutCustom) convertView.findViewById(R.id.h_photo);
			holder.photoPartHolder.iconView = (ImageView) holder.photoPartHolder.coverLayout.findViewById(R.id.cover_photo);
			holder.photoPartHolder.avatarView = (RoundedImageView) holder.photoPartHolder.coverLayout.findViewById(R.id.h_avatar_image);
			holder.photoPartHolder.nameView = (TextView) holder.photoPartHolder.coverLayout.findViewById(R.id.user_name);
			holder.photoPartHolder.tagLayout = (RelativeLayout) holder.photoPartHolder.coverLayout.findViewById(R.id.photo_tag);
			
			holder.textPartHolder.footerView = convertView.findViewById(R.id.show_selectable_footer);	
			
			// The footer reuses ids from the user card (cover_photo, h_avatar_image, user_name,
			// photo_tag), so these lookups are scoped to footerView to reach the footer's own
			// copies.
			holder.textPartHolder.contentLayout = (RelativeLayoutCustom) holder.textPartHolder.footerView.findViewById(R.id.selectable_item_content);			
			holder.textPartHolder.coverImage = (ImageView) holder.textPartHolder.footerView.findViewById(R.id.cover_photo);			
			holder.textPartHolder.titleText = (TextView) holder.textPartHolder.footerView.findViewById(R.id.new_label);
			holder.textPartHolder.badgeImage = (ImageView) holder.textPartHolder.footerView.findViewById(R.id.h_avatar_image);

			holder.textPartHolder.priceText = (TextView) holder.textPartHolder.footerView.findViewById(R.id.user_name);			
			holder.textPartHolder.topLayout = (RelativeLayout) holder.textPartHolder.footerView.findViewById(R.id.photo_tag);    
			convertView.setTag(holder); 
			
		} else{			
			holder = (MixedShowHolder) convertView.getTag();
		}	
		
		// Both parts' visibility is set on every bind so a recycled row never keeps showing the
		// part of its previous item.
		if(item.level == ProductSelection.LEVEL_USER){
			holder.photoPartHolder.coverLayout.setVisibility(View.VISIBLE);
			holder.textPartHolder.footerView.setVisibility(View.GONE);
			// The cover keeps the avatar's width-to-height proportion, and the same avatar URL
			// fills both the round avatar and the cover image.
			holder.photoPartHolder.coverLayout.setAspectSize(item.user.avatar.width, item.user.avatar.height);
			ImageLoaderHelper.getInstance(context).displayImage(item.user.avatar.url,
					   										    holder.photoPartHolder.avatarView);
			holder.photoPartHolder.nameView.setText(item.user.nickname);			
			ImageLoaderHelper.getInstance(context).displayImage(item.user.avatar.url,
														  		holder.photoPartHolder.iconView);
			
		} else{
			holder.photoPartHolder.coverLayout.setVisibility(View.GONE);
			holder.textPartHolder.footerView.setVisibility(View.VISIBLE);
			
			if(item.product.photo != null){
				holder.textPartHolder.contentLayout.setAspectSize(item.product.photo.width, item.product.photo.height);			
				ImageLoaderHelper.getInstance(context).displayImage(item.product.photo.url,
														holder.textPartHolder.coverImage);
			} else{
				// Without a product photo the loader is still called for the cover, with an empty
				// URL.
				ImageLoaderHelper.getInstance(context).displayImage("",
														holder.textPartHolder.coverImage);
			}
						
			// The badge falls back from the owner's avatar to their cover image, then to an empty
			// URL.
			if(!TextUtils.isEmpty(item.product.userInfo.avatar.url)){
				ImageLoaderHelper.getInstance(context).displayImage(item.product.userInfo.avatar.url,
														holder.textPartHolder.badgeImage);
			}else if(!TextUtils.isEmpty(item.product.userInfo.cover.url)){
				ImageLoaderHelper.getInstance(context).displayImage(item.product.userInfo.cover.url,
														holder.textPartHolder.badgeImage);
			}else{
				ImageLoaderHelper.getInstance(context).displayImage("",
														holder.textPartHolder.badgeImage);
			}
			
			// priceText carries the owner's nickname, else the brand, else nothing; titleText
			// carries the price.
			if(!TextUtils.isEmpty(item.product.userInfo.nickname)){
				holder.textPartHolder.priceText.setText(item.product.userInfo.nickname);
			}else if(!TextUtils.isEmpty(item.product.userInfo.brand)){
				holder.textPartHolder.priceText.setText(item.product.userInfo.brand);
			}else{
				holder.textPartHolder.priceText.setText("");
			}
			// The price is turned into text by string concatenation.
			holder.textPartHolder.titleText.setText(item.product.price+"");
			// Asks for a new layout pass after the footer's aspect size and texts have changed.
			holder.textPartHolder.footerView.requestLayout();
		}
		
		return convertView;
	}
	
}
