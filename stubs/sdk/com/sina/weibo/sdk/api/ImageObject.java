// Stand-in for the Weibo SDK: an image to share (passed between activities as a Parcelable); the
// app reads nothing from it.
package com.sina.weibo.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageObject implements Parcelable {
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static final Parcelable.Creator<ImageObject>	CREATOR	= new Parcelable.Creator<ImageObject>() {
		@Override
		public ImageObject createFromParcel(Parcel in) {
			return new ImageObject();
		}

		@Override
		public ImageObject[] newArray(int size) {
			return new ImageObject[size];
		}
	};
}
