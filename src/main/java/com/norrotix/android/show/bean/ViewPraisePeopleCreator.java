/*
 * Parcelable.Creator that rebuilds a ViewPraisePeople through its Parcel constructor, as
 * ViewProduct's praisePeople list needs, and makes typed arrays.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewPraisePeopleCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewPraisePeople(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewPraisePeople[size];
	}

}
