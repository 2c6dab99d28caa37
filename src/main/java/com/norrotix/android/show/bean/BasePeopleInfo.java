/*
 * Name, phone and address of an order's recipient, passed between screens as a Parcelable. The
 * parcel constructor reads the three strings in the same order writeToParcel writes them, so the
 * two must change together.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery contact of an order.
 */
public class BasePeopleInfo implements Parcelable {

	public String name;
	public String phone;
	public String address;

	public static final Parcelable.Creator CREATOR = new BasePeopleInfoCreator();

	public BasePeopleInfo() {
	}

	public BasePeopleInfo(String name, String phone, String address) {
		this.name = name;
		this.phone = phone;
		this.address = address;
	}

	public BasePeopleInfo(Parcel in) {
		name = in.readString();
		phone = in.readString();
		address = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(phone);
		dest.writeString(address);
	}
}
