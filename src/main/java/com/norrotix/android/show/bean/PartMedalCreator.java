/*
 * Parcelable.Creator that rebuilds a PartMedal through its Parcel constructor and makes typed
 * PartMedal arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PartMedalCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new PartMedal(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PartMedal[size];
	}

}
