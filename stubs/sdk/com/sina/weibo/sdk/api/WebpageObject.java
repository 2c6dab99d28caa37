// Stand-in for the Weibo SDK: a web page to share (passed between activities as a Parcelable).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;

public class WebpageObject implements Parcelable {
	public String	identify;
	public String	title;
	public String	description;
	public String	actionUrl;
	public byte[]	thumbData;

	public WebpageObject() {}

	/**
	 * Reads the fields in the same order that writeToParcel writes them, so the two must always
	 * change together.
	 */
	WebpageObject(Parcel in) {
		identify = in.readString();
		title = in.readString();
		description = in.readString();
		actionUrl = in.readString();
		thumbData = in.createByteArray();
	}

	public void setThumbImage(Bitmap bitmap) {
		if (bitmap == null) {
			thumbData = null;
			return;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		thumbData = out.toByteArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(identify);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(actionUrl);
		dest.writeByteArray(thumbData);
	}

	public static final Parcelable.Creator<WebpageObject>	CREATOR	= new Parcelable.Creator<WebpageObject>() {
		@Override
		public WebpageObject createFromParcel(Parcel in) {
			return new WebpageObject(in);
		}

		@Override
		public WebpageObject[] newArray(int size) {
			return new WebpageObject[size];
		}
	};
}
