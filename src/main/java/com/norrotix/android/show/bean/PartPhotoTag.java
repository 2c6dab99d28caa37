package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text tag on a photo. x and y are fractions of the image size. type 1 pins the tag's left edge
 * at x, any other type its right edge.
 */
public class PartPhotoTag implements Parcelable {

	public float x;
	public float y;
	public int type;
	public String name;
	public int status;

	public static final Parcelable.Creator CREATOR = new PartPhotoTagCreator();

	public PartPhotoTag() {
	}

	public PartPhotoTag(Parcel in) {
		x = in.readFloat();
		y = in.readFloat();
		type = in.readInt();
		name = in.readString();
		status = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(x);
		dest.writeFloat(y);
		dest.writeInt(type);
		dest.writeString(name);
		dest.writeInt(status);
	}
}
