/*
 * Parcelable.Creator that rebuilds a UserInfo through its Parcel constructor and makes typed
 * UserInfo arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class UserInfoCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new UserInfo(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new UserInfo[size];
	}

}
