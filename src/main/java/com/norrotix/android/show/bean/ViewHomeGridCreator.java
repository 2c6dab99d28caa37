/*
 * Parcelable.Creator that rebuilds a ViewHomeGrid through its Parcel constructor and makes typed
 * ViewHomeGrid arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewHomeGridCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewHomeGrid(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewHomeGrid[size];
	}

}
