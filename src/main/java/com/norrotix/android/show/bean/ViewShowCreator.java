package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ViewShow from a parcel through its Parcel constructor.
 */
final class ViewShowCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewShow(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewShow[size];
	}

}
