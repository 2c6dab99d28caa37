/*
 * Parcelable.Creator for the nested ViewOrder.Operations type, rebuilding it through its Parcel
 * constructor and making typed arrays of the requested size.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewOrderOperationsCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ViewOrder.Operations(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ViewOrder.Operations[size];
	}

}
