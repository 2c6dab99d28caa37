/*
 * Parcelable.Creator that rebuilds a ViewRankingPeople through its Parcel constructor and makes
 * typed ViewRankingPeople arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewRankingPeopleCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewRankingPeople(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewRankingPeople[size];
	}

}
