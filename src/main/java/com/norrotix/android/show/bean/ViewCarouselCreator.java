/*
 * Parcelable.Creator that rebuilds a ViewCarousel through its Parcel constructor and makes typed
 * ViewCarousel arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewCarouselCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewCarousel(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewCarousel[size];
	}

}
