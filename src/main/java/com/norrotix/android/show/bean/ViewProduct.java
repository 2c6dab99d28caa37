package com.norrotix.android.show.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Product data that can be passed as a Parcelable. The parcel layout is set jointly by
 * writeToParcel and the Parcel constructor.
 */
public class ViewProduct extends Base implements Parcelable {

	public ViewProduct() {
		this.status = 0;
		this.type = 1;
		this.tagIds = "1,2,3";
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
	 * a field on one side only misreads every later value. This path bypasses the no-arg
	 * constructor, so status, type and tagIds come from the parcel.
	 */
	@SuppressWarnings("unchecked")
	public ViewProduct(Parcel in) {
		id = in.readInt();
		productId = in.readInt();
		name = in.readString();
		photo = in.readParcelable(BasePhoto.class.getClassLoader());
		// photos and praisePeople are already non-null because field initializers run before this
		// body. readList appends into them.
		in.readList(photos, PartShowPhoto.class.getClassLoader());
		createTime = in.readLong();
		width = in.readInt();
		height = in.readInt();
		price = in.readInt();
		// Booleans travel as ints: 1 means true, any other value false.
		onSale = in.readInt() == 1;
		recommended = in.readInt() == 1;
		in.readList(praisePeople, ViewPraisePeople.class.getClassLoader());
		userInfo = in.readParcelable(UserInfo.class.getClassLoader());
		description = in.readString();
		coverUrl = in.readString();
		detailUrl = in.readString();

		status = in.readInt();
		type = in.readInt();
		commentCount = in.readInt();
		tagIds = in.readString();
		isChecked = in.readInt() == 1;
		sortOrder = in.readInt();
	}

	public static final Parcelable.Creator CREATOR = new ViewProductCreator();

	// 作品ID
	public int productId;
	// 作品名称
	public String name;
	// 作品图片
	public BasePhoto photo = new BasePhoto();
	// PartShowPhoto items
	public ArrayList photos = new ArrayList();

	// 发布时间
	public long createTime;

	// 作品图片宽度
	public int width;
	// 作品图片高度
	public int height;

	public int price;
	public boolean onSale;
	// 是否推荐
	public boolean recommended;

	// 赞我的人
	public ArrayList<ViewPraisePeople> praisePeople = new ArrayList<ViewPraisePeople>();
	// 创建作品的人的讯息
	public UserInfo userInfo = new UserInfo();

	public String description;
	public String coverUrl;
	public String detailUrl;

	public int status;
	public int type;

	// 评论个数
	public int commentCount = 0;
	// 标签
	public String tagIds;

	// 是否被选中, default is no
	public boolean isChecked = false;

	public int sortOrder = 0;

	/**
	 * Not written to the parcel, so an unparcelled copy always has false.
	 */
	public boolean selected;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(productId);
		dest.writeString(name);
		dest.writeParcelable(photo, 0);
		dest.writeList(photos);
		dest.writeLong(createTime);
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeInt(price);
		dest.writeInt(onSale ? 1 : 0);
		dest.writeInt(recommended ? 1 : 0);
		dest.writeList(praisePeople);
		dest.writeParcelable(userInfo, 0);
		dest.writeString(description);
		dest.writeString(coverUrl);
		dest.writeString(detailUrl);

		dest.writeInt(status);
		dest.writeInt(type);
		dest.writeInt(commentCount);
		dest.writeString(tagIds);
		dest.writeInt(isChecked ? 1 : 0);
		dest.writeInt(sortOrder);
	}
}
