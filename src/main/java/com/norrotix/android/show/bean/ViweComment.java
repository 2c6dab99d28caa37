package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment. time is in milliseconds, ctime the server's seconds. user is null when the server
 * sent none.
 */
public class ViweComment extends Base {

	public int type;
	public int userId;
	public UserInfo user;
	public String content;
	public long time;
	public int ctime;

	public static final Parcelable.Creator CREATOR = new ViweCommentCreator();

	public ViweComment() {
	}

	public ViweComment(Parcel in) {
		super(in);
		type = in.readInt();
		userId = in.readInt();
		user = (UserInfo) in.readParcelable(UserInfo.class.getClassLoader());
		content = in.readString();
		time = in.readLong();
		ctime = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(type);
		dest.writeInt(userId);
		dest.writeParcelable(user, 0);
		dest.writeString(content);
		dest.writeLong(time);
		dest.writeInt(ctime);
	}
}
