/*
 * Parcelable.Creator that rebuilds a ViewRanking through its Parcel constructor and makes typed
 * ViewRanking arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewRankingCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewRanking(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewRanking[size];
	}

}
