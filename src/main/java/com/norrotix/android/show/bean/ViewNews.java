/*
 * A news item with a cover, text fields, a photo list, counters and a favorite flag that
 * round-trips through an Android Parcel. The Parcel constructor reads every field, including the
 * Base id written first, in exactly the sequence writeToParcel uses, so any new field must go into
 * both methods at the same position.
 */
package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcel order differs from declaration order. url and photos are written before source.
 */
public class ViewNews extends Base implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ViewNewsCreator();

	public String nuid;
	public String subtitle;
	public String author;
	public BasePhoto cover = new BasePhoto();
	public String title;
	public String summary;
	public String source;
	public String url;
	public ArrayList photos = new ArrayList();
	public long publishTime;
	public int viewCount;
	public int favoriteCount;
	public boolean favorited;
	public String detailUrl;

	public ViewNews() {
	}


	public ViewNews(Parcel in) {
		id = in.readInt();
		nuid = in.readString();
		subtitle = in.readString();
		author = in.readString();
		cover = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		title = in.readString();
		summary = in.readString();
		url = in.readString();
		// Photos are read with the PartShowPhoto class loader into the list from the field
		// initializer, which starts empty.
		in.readList(photos, PartShowPhoto.class.getClassLoader());
		source = in.readString();
		publishTime = in.readLong();
		viewCount = in.readInt();
		favoriteCount = in.readInt();
		// favorited travels as an int. Only 1 reads back as true.
		favorited = in.readInt() == 1;
		detailUrl = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(nuid);
		dest.writeString(subtitle);
		dest.writeString(author);
		dest.writeParcelable(cover, 0);
		dest.writeString(title);
		dest.writeString(summary);
		dest.writeString(url);
		dest.writeList(photos);
		dest.writeString(source);
		dest.writeLong(publishTime);
		dest.writeInt(viewCount);
		dest.writeInt(favoriteCount);
		// Writes 1 or 0, so the reader's comparison with 1 restores the flag.
		dest.writeInt(favorited ? 1 : 0);
		dest.writeString(detailUrl);
	}

}
