/*
 * Carries one medal's name, description, icon and badge images, obtain time, status and type, and
 * moves them through an Android Parcel. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, starting with the id inherited from Base, so the two methods
 * must change together.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PartMedal extends Base implements Parcelable {

    public String medalName;
    public String medalDesc;
    /**
     * Both images start as empty BasePhoto objects, so a new medal has non-null icon and badge. A
     * parcel read replaces them with whatever was written, which may be null.
     */
    public BasePhoto medalIcon = new BasePhoto();
    public BasePhoto medalBadge = new BasePhoto();
    public long obtainTime;
    public int medalStatus;
    public int medalType;


    public static final Parcelable.Creator CREATOR = new PartMedalCreator();

    public PartMedal() {
    }

    public PartMedal(Parcel in) {
        id = in.readInt();
        medalName = in.readString();
        medalDesc = in.readString();
        medalIcon = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
        medalBadge = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
        obtainTime = in.readLong();
        medalStatus = in.readInt();
        medalType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(medalName);
        dest.writeString(medalDesc);
        dest.writeParcelable(medalIcon, 0);
        dest.writeParcelable(medalBadge, 0);
        dest.writeLong(obtainTime);
        dest.writeInt(medalStatus);
        dest.writeInt(medalType);
    }

}
