/*
 * Parcelable.Creator that rebuilds a ViewNews through its Parcel constructor and makes typed
 * ViewNews arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewNewsCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewNews(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewNews[size];
	}

}
