/*
 * Show post passed between screens as a Parcelable: author, cover, photo list, counters and flags,
 * written after Base's id and code and read back in that same order.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A show post: its author, cover, photos (PartShowPhoto) and counters.
 */
public class ViewShow extends Base {

	public UserInfo user = new UserInfo();
	public BasePhoto cover;
	/**
	 * ConstructorListParser replaces this with the author's photo list when a user is present, so
	 * the show and its user then share one list.
	 */
	public ArrayList photos = new ArrayList();
	public int goodCount;
	public int lookCount;
	public int commentCount;
	public boolean liked;
	public boolean looked;
	/**
	 * ConstructorListParser.parseShowList sets this for every show it returns.
	 */
	public boolean bottomVisible;

	public static final Parcelable.Creator CREATOR = new ViewShowCreator();

	public ViewShow() {
	}

	public ViewShow(Parcel in) {
		super(in);
		user = (UserInfo) in.readParcelable(UserInfo.class.getClassLoader());
		cover = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		// The list is read with PartShowPhoto's class loader, so its entries are expected to be
		// PartShowPhoto parcelables.
		in.readList(photos, PartShowPhoto.class.getClassLoader());
		goodCount = in.readInt();
		lookCount = in.readInt();
		commentCount = in.readInt();
		liked = in.readInt() == 1;
		looked = in.readInt() == 1;
		bottomVisible = in.readInt() == 1;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(user, 0);
		dest.writeParcelable(cover, 0);
		dest.writeList(photos);
		dest.writeInt(goodCount);
		dest.writeInt(lookCount);
		dest.writeInt(commentCount);
		dest.writeInt(liked ? 1 : 0);
		dest.writeInt(looked ? 1 : 0);
		dest.writeInt(bottomVisible ? 1 : 0);
	}
}
