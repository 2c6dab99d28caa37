/*
 * Parcelable.Creator that rebuilds a BasePeopleInfo through its Parcel constructor and makes typed
 * BasePeopleInfo arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BasePeopleInfoCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new BasePeopleInfo(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BasePeopleInfo[size];
	}

}
