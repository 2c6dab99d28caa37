package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Named only by its Creator; it carries Base's fields.
 */
public class ViewFansAll extends Base {

	public static final Parcelable.Creator CREATOR = new ViewFansAllCreator();

	public ViewFansAll(Parcel in) {
		super(in);
	}
}
