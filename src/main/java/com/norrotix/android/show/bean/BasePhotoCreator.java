/*
 * Parcelable.Creator that rebuilds a BasePhoto through its Parcel constructor and makes typed
 * BasePhoto arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BasePhotoCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new BasePhoto(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BasePhoto[size];
	}
}
