package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Named only by its Creator; it carries Base's fields.
 */
public class ViewRanking extends Base {

	public static final Parcelable.Creator CREATOR = new ViewRankingCreator();

	public ViewRanking(Parcel in) {
		super(in);
	}
}
