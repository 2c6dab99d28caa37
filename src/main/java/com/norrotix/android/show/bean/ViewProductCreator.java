/*
 * Parcelable.Creator behind ViewProduct.CREATOR; it rebuilds a ViewProduct through the Parcel
 * constructor and makes typed ViewProduct arrays.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewProductCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewProduct(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewProduct[size];
	}

}
