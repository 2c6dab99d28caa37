/*
 * Parcelable.Creator that rebuilds a ViewFans through its Parcel constructor and makes typed
 * ViewFans arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewFansCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewFans(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewFans[size];
	}

}
