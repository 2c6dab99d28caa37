/*
 * Parcelable.Creator that rebuilds a PartShowPhoto through its Parcel constructor and makes typed
 * PartShowPhoto arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PartShowPhotoCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new PartShowPhoto(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PartShowPhoto[size];
	}

}
