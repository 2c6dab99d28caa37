/*
 * Image url and pixel size, parcelled as url, width, height in that fixed order. url starts as an
 * empty string, but a null url written to a parcel reads back as null.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image on the server: its url and pixel size.
 */
public class BasePhoto implements Parcelable {

	public String url = "";
	public int width;
	public int height;

	public static final Parcelable.Creator CREATOR = new BasePhotoCreator();

	public BasePhoto() {
	}

	public BasePhoto(Parcel in) {
		url = in.readString();
		width = in.readInt();
		height = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeInt(width);
		dest.writeInt(height);
	}
}
