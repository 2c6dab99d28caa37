package com.norrotix.android.show.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One completed share to report: the shared object's id, what was shared (0 my homepage, 1 my
 * product, 2 my fans, 3 user, 4 product, 5 news or event, 6 fcode, 7 event) and where (0 WeChat
 * session, 1 WeChat timeline, 2 Qzone, 3 Weibo). retryCount counts failed posts.
 */
public class ShareType implements Parcelable {

	public int shareId;
	public int shareWhat;
	public int shareWhere;
	public int retryCount;

	public static final Parcelable.Creator CREATOR = new ShareTypeCreator();

	public ShareType(int shareId, int shareWhat, int shareWhere) {
		this.shareId = shareId;
		this.shareWhat = shareWhat;
		this.shareWhere = shareWhere;
	}

	public ShareType(Parcel in) {
		shareId = in.readInt();
		shareWhat = in.readInt();
		shareWhere = in.readInt();
		retryCount = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(shareId);
		dest.writeInt(shareWhat);
		dest.writeInt(shareWhere);
		dest.writeInt(retryCount);
	}
}
