/*
 * A photo with its id, text and tag list that round-trips through an Android Parcel, reading
 * fields in the same order writeToParcel writes them.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PartShowPhoto implements Parcelable {

    public int id;
    public String text;
    public BasePhoto photo = new BasePhoto();
	public ArrayList tags = new ArrayList();

	public static final Parcelable.Creator CREATOR = new PartShowPhotoCreator();

	public PartShowPhoto() {
	}

	public PartShowPhoto(Parcel in) {
		id = in.readInt();
        text = in.readString();
		photo = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		// readList appends to tags, which is still the empty list from its initializer, so only
		// the parceled tags end up in it.
		in.readList(tags, PartPhotoTag.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
        dest.writeString(text);
		dest.writeParcelable(photo, 0);
		dest.writeList(tags);
	}
}
