/*
 * Binds ViweComment items into comment rows: an oval avatar, the nickname, a relative time and the
 * comment text. Each row's views are looked up once, kept in a CommentHolder stored as the view
 * tag, and refilled on every getView call.
 */
package com.norrotix.android.show.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.ViweComment;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.TimeFormatter;

import java.util.List;

public final class CommentAdapter extends BaseListAdapter {
	public CommentAdapter(Context context, List data) {
		super(context, data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViweComment item = (ViweComment) getItem(position);

		CommentHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_show_comment_item,
					null);
			holder = new CommentHolder(this);
			holder.avatarView = (RoundedImageView) convertView
					.findViewById(R.id.photo);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.h_user_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.comment);

			// Set once when the row is created, so recycled rows keep the oval shape without
			// setting it again.
			holder.avatarView.setOval(true);

			convertView.setTag(holder);
		} else {
			holder = (CommentHolder) convertView.getTag();
		}

		ImageLoaderHelper.getInstance(context).displayImage(item.user.avatar.url,
				holder.avatarView);
		// Empty fields get a single space rather than being skipped, so a recycled row never shows
		// the previous comment's text.
		if (!TextUtils.isEmpty(item.user.nickname)) {
			holder.nameView.setText(item.user.nickname);
		} else {
			holder.nameView.setText(" ");
		}

		// A time of 0 is treated as missing and shown blank; any other value is rendered through
		// TimeFormatter as relative time.
		if (item.time != 0) {
			holder.timeView.setText(TimeFormatter.formatRelativeTime(item.time));
		} else {
			holder.timeView.setText(" ");
		}

		if (!TextUtils.isEmpty(item.content)) {
			holder.contentView.setText(item.content);
		} else {			
			holder.contentView.setText(" ");
		}
		return convertView;
	}

}
