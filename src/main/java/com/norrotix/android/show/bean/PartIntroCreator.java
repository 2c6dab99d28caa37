/*
 * Parcelable.Creator that rebuilds a PartIntro through its Parcel constructor and makes typed
 * PartIntro arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PartIntroCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new PartIntro(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PartIntro[size];
	}
}
