/*
 * Caches the avatar, name, time and content views of one comment row, together with the adapter
 * that built it, so recycled rows skip view lookups.
 */
package com.norrotix.android.show.adapter;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CommentHolder {
	public RoundedImageView avatarView;
	public TextView nameView;
	public TextView timeView;
	public TextView contentView;
	final CommentAdapter owner;

	public CommentHolder(final CommentAdapter commentAdapter){
		owner = commentAdapter;
	}
}
