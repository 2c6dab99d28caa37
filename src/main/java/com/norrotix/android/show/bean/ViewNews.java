package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcel order differs from declaration order. url and photos are written before tag.
 */
public class ViewNews extends Base implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ViewNewsCreator();

	public String title;
	public String subtitle;
	public String author;
	public BasePhoto cover = new BasePhoto();
	public String source;
	public String summary;
	public String tag;
	public String url;
	public ArrayList photos = new ArrayList();
	public long publishTime;
	public int viewCount;
	public int commentCount;
	public boolean isTop;
	public String detailUrl;

	public ViewNews() {
	}


	public ViewNews(Parcel in) {
		id = in.readInt();
		title = in.readString();
		subtitle = in.readString();
		author = in.readString();
		cover = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		source = in.readString();
		summary = in.readString();
		url = in.readString();
		// Entries are read back with the PartShowPhoto class loader and appended to the empty
		// initialized list.
		in.readList(photos, PartShowPhoto.class.getClassLoader());
		tag = in.readString();
		publishTime = in.readLong();
		viewCount = in.readInt();
		commentCount = in.readInt();
		// isTop travels as an int. Only 1 reads back as true.
		isTop = in.readInt() == 1;
		detailUrl = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeString(author);
		dest.writeParcelable(cover, 0);
		dest.writeString(source);
		dest.writeString(summary);
		dest.writeString(url);
		dest.writeList(photos);
		dest.writeString(tag);
		dest.writeLong(publishTime);
		dest.writeInt(viewCount);
		dest.writeInt(commentCount);
		// Written as 1 or 0 to match the int read in the Parcel constructor.
		dest.writeInt(isTop ? 1 : 0);
		dest.writeString(detailUrl);
	}

}
