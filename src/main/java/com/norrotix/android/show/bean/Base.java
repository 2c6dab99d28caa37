package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Root of the beans. Subclasses that call super(in) and super.writeToParcel parcel id and code
 * first.
 */
public class Base implements Parcelable {

	public int id;
	public int code;

	public static final Parcelable.Creator CREATOR = new BaseCreator();

	public Base() {
	}

	public Base(Parcel in) {
		id = in.readInt();
		code = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(code);
	}
}
