package com.norrotix.android.show.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.util.ImageLoaderHelper;

import java.util.List;

/**
 * Account rows showing avatar, nickname and, when present, brand.
 */
public final class UserAdapter extends BaseListAdapter {

	public UserAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		UserInfo item = (UserInfo) getItem(position);

		UserHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.activity_account_info_item, null);
			holder = new UserHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.photo);
			holder.titleView = (TextView) convertView.findViewById(R.id.h_user_name);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.c_user_name);
			holder.detailView = (TextView) convertView.findViewById(R.id.nick_name);		
			convertView.setTag(holder);			
		} else{
			holder = (UserHolder) convertView.getTag();
		}		
		// item.avatar must be non-null.
		ImageLoaderHelper.getInstance(context).displayImage(item.avatar.url, holder.iconView);

		// The nickname falls back to a blank space so a recycled row drops the previous text.
		if(!TextUtils.isEmpty(item.nickname)){	
			holder.titleView.setText(item.nickname);
		} else{			
			holder.titleView.setText(" ");
		}
		// Subtitle and brand are shown or hidden together and set both ways, since rows are
		// recycled.
		if(!TextUtils.isEmpty(item.brand)){
			holder.detailView.setVisibility(View.VISIBLE);
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.detailView.setText(item.brand);
		} else{
			holder.detailView.setVisibility(View.GONE);
			holder.subtitleView.setVisibility(View.GONE);
		}
		return convertView;
		
	}

}
