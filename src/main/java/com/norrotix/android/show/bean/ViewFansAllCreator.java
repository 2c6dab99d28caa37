/*
 * Parcelable.Creator that rebuilds a ViewFansAll through its Parcel constructor and makes typed
 * ViewFansAll arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewFansAllCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewFansAll(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewFansAll[size];
	}

}
