/*
 * Parcelable creator that rebuilds a ShareType through its Parcel constructor and allocates
 * ShareType arrays.
 */
package com.norrotix.android.show.service;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareTypeCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ShareType(parcel);
	}

	@Override
	public final Object[] newArray(int i) {
		return new ShareType[i];
	}
}
