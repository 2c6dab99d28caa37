package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Named only by its Creator; it carries Base's fields.
 */
public class ViewFans extends Base {

	public static final Parcelable.Creator CREATOR = new ViewFansCreator();

	public ViewFans(Parcel in) {
		super(in);
	}
}
