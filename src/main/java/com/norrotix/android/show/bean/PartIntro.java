/*
 * Parcelable holder of four intro texts, each starting as an empty string. Fields are written and
 * read in the order edu, win, work, other, so a new field must go in at the same place in both
 * methods.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The four parts of a user's introduction, as the server's "intro" object holds them.
 */
public class PartIntro implements Parcelable {

	public String edu = "";
	public String win = "";
	public String work = "";
	public String other = "";

	public static final Parcelable.Creator CREATOR = new PartIntroCreator();

	public PartIntro() {
	}

	public PartIntro(Parcel in) {
		edu = in.readString();
		win = in.readString();
		work = in.readString();
		other = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(edu);
		dest.writeString(win);
		dest.writeString(work);
		dest.writeString(other);
	}
}
