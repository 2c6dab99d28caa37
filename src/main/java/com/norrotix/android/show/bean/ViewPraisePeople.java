/*
 * Nickname and avatar of a user who praised, parcelled after Base's id and code. avatar starts as
 * an empty BasePhoto, but a null avatar written to a parcel reads back as null.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user who praised a product.
 */
public class ViewPraisePeople extends Base {

	public String nickname;
	public BasePhoto avatar = new BasePhoto();

	public static final Parcelable.Creator CREATOR = new ViewPraisePeopleCreator();

	public ViewPraisePeople() {
	}

	public ViewPraisePeople(Parcel in) {
		super(in);
		nickname = in.readString();
		avatar = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(nickname);
		dest.writeParcelable(avatar, 0);
	}
}
