/*
 * Parcelable.Creator that rebuilds a PartPhotoTag through its Parcel constructor and makes typed
 * PartPhotoTag arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PartPhotoTagCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new PartPhotoTag(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PartPhotoTag[size];
	}

}
