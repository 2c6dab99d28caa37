/*
 * Parcelable.Creator that rebuilds a ViewPhotoInfo through its Parcel constructor and makes typed
 * ViewPhotoInfo arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewPhotoInfoCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewPhotoInfo(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewPhotoInfo[size];
	}

}
