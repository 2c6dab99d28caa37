package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo in the pickers. id is the MediaStore image id, path the file (or, for a photo already on
 * the server, its url). local is false for server photos, which are neither uploaded again nor
 * removable.
 */
public class ViewPhotoInfo extends Base {

	public String path;
	public String uri;
	public boolean local = true;
	public boolean uploaded;
	public boolean selected;
	public boolean isAddItem;

	public static final Parcelable.Creator CREATOR = new ViewPhotoInfoCreator();

	public ViewPhotoInfo() {
	}

	/**
	 * The "add photo" placeholder at the end of a photo grid.
	 */
	public ViewPhotoInfo(byte unused) {
		isAddItem = true;
		local = false;
	}

	public ViewPhotoInfo(Parcel in) {
		super(in);
		path = in.readString();
		uri = in.readString();
		local = in.readInt() == 1;
		uploaded = in.readInt() == 1;
		selected = in.readInt() == 1;
		isAddItem = in.readInt() == 1;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(path);
		dest.writeString(uri);
		dest.writeInt(local ? 1 : 0);
		dest.writeInt(uploaded ? 1 : 0);
		dest.writeInt(selected ? 1 : 0);
		dest.writeInt(isAddItem ? 1 : 0);
	}
}
