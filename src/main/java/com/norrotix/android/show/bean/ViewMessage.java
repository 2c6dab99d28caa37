package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base's parcel fields come first through the super calls. The fields below follow in a fixed
 * order.
 */
public class ViewMessage extends Base {

	public int msgType;
	public BasePhoto avatar = new BasePhoto();
	public int status;
	public long time;
	public int likeCount;
	public int commentCount;
	public String title;
	public String content;

	public static final Parcelable.Creator CREATOR = new ViewMessageCreator();

	public ViewMessage() {
		likeCount = 0;
		commentCount = 0;
	}

	/**
	 * Read order must match writeToParcel. avatar comes first, ahead of msgType, even though it is
	 * declared after it.
	 */
	public ViewMessage(Parcel in) {
		super(in);
		avatar = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		msgType = in.readInt();
		status = in.readInt();
		time = in.readLong();
		likeCount = in.readInt();
		commentCount = in.readInt();
		title = in.readString();
		content = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(avatar, 0);
		dest.writeInt(msgType);
		dest.writeInt(status);
		dest.writeLong(time);
		dest.writeInt(likeCount);
		dest.writeInt(commentCount);
		dest.writeString(title);
		dest.writeString(content);
	}
}
