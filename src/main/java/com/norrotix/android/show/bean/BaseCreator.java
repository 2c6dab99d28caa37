/*
 * Parcelable.Creator that rebuilds a Base through its Parcel constructor and makes typed Base
 * arrays.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new Base(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Base[size];
	}
}
