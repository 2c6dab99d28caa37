/*
 * Parcelable.Creator that rebuilds a ViweComment through its Parcel constructor and makes typed
 * ViweComment arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViweCommentCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViweComment(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViweComment[size];
	}

}
