package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A carousel slide. type picks what a tap opens: 1 the user with this id, 2 the product, 3 the
 * news item, 4 the web page at url.
 */
public class ViewCarousel extends Base {

	public int type;
	public String url;
	public BasePhoto image = new BasePhoto();
	public String description;

	public static final Parcelable.Creator CREATOR = new ViewCarouselCreator();

	public ViewCarousel() {
	}

	public ViewCarousel(Parcel in) {
		super(in);
		type = in.readInt();
		url = in.readString();
		image = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		description = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(type);
		dest.writeString(url);
		dest.writeParcelable(image, 0);
		dest.writeString(description);
	}
}
