/*
 * Parcelable.Creator that rebuilds a ViewMessage through its Parcel constructor and makes typed
 * ViewMessage arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewMessageCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewMessage(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewMessage[size];
	}

}
