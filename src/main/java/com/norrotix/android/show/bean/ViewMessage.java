/*
 * A message between two users, with the sender's avatar, the from and to ids, time, type, status,
 * title and content, written to and read from an Android Parcel. Base's own fields are handled
 * first through super(in) and super.writeToParcel, and this class's fields follow in one fixed
 * order.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewMessage extends Base {

	public int fromId;
	public BasePhoto avatar = new BasePhoto();
	public int toId;
	public long time;
	public int type;
	public int status;
	public String title;
	public String content;

	public static final Parcelable.Creator CREATOR = new ViewMessageCreator();

	public ViewMessage() {
		type = 0;
		status = 0;
	}

	/**
	 * Read order must match writeToParcel. avatar comes first, ahead of fromId, even though it is
	 * declared after it.
	 */
	public ViewMessage(Parcel in) {
		super(in);
		avatar = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		fromId = in.readInt();
		toId = in.readInt();
		time = in.readLong();
		type = in.readInt();
		status = in.readInt();
		title = in.readString();
		content = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base's part goes first so that super(in) in the Parcel constructor reads it back before
		// avatar.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(avatar, 0);
		dest.writeInt(fromId);
		dest.writeInt(toId);
		dest.writeLong(time);
		dest.writeInt(type);
		dest.writeInt(status);
		dest.writeString(title);
		dest.writeString(content);
	}
}
