/*
 * Parcelable.Creator that rebuilds a ViewOrder through its Parcel constructor and makes typed
 * ViewOrder arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewOrderCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewOrder(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewOrder[size];
	}

}
