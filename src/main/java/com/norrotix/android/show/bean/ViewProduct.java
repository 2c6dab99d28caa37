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
		this.category = 1;
		this.scene = "1,2,3";
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
	 * a field on one side only misreads every later value. This path bypasses the no-arg
	 * constructor, so status, category and scene come from the parcel.
	 */
	@SuppressWarnings("unchecked")
	public ViewProduct(Parcel in) {
		id = in.readInt();
		userId = in.readInt();
		puid = in.readString();
		photo = in.readParcelable(BasePhoto.class.getClassLoader());
		// photos and praisePeople are already non-null because field initializers run before this
		// body. readList appends into them.
		in.readList(photos, PartShowPhoto.class.getClassLoader());
		createTime = in.readLong();
		lookCount = in.readInt();
		likeCount = in.readInt();
		commentCount = in.readInt();
		// Booleans travel as ints: 1 means true, any other value false.
		liked = in.readInt() == 1;
		looked = in.readInt() == 1;
		in.readList(praisePeople, ViewPraisePeople.class.getClassLoader());
		userInfo = in.readParcelable(UserInfo.class.getClassLoader());
		title = in.readString();
		description = in.readString();
		price = in.readString();

		status = in.readInt();
		category = in.readInt();
		isSale = in.readInt();
		scene = in.readString();
		isChecked = in.readInt() == 1;
		orderCount = in.readInt();
	}

	public static final Parcelable.Creator CREATOR = new ViewProductCreator();

	// 作者ID
	public int userId;
	// 分享链接中的作品编号
	public String puid;
	// 作品图片
	public BasePhoto photo = new BasePhoto();
	// PartShowPhoto items
	public ArrayList photos = new ArrayList();

	// 发布时间
	public long createTime;

	// 浏览数
	public int lookCount;
	// 赞数
	public int likeCount;

	public int commentCount;
	public boolean liked;
	// 是否已关注
	public boolean looked;

	// 赞我的人
	public ArrayList<ViewPraisePeople> praisePeople = new ArrayList<ViewPraisePeople>();
	// 创建作品的人的讯息
	public UserInfo userInfo = new UserInfo();

	public String title;
	public String description;
	public String price;

	public int status;
	public int category;

	// 是否出售, 1 为是
	public int isSale = 0;
	// 场景
	public String scene;

	// 是否被选中, default is no
	public boolean isChecked = false;

	public int orderCount = 0;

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
		dest.writeInt(userId);
		dest.writeString(puid);
		dest.writeParcelable(photo, 0);
		dest.writeList(photos);
		dest.writeLong(createTime);
		dest.writeInt(lookCount);
		dest.writeInt(likeCount);
		dest.writeInt(commentCount);
		dest.writeInt(liked ? 1 : 0);
		dest.writeInt(looked ? 1 : 0);
		dest.writeList(praisePeople);
		dest.writeParcelable(userInfo, 0);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(price);

		dest.writeInt(status);
		dest.writeInt(category);
		dest.writeInt(isSale);
		dest.writeString(scene);
		dest.writeInt(isChecked ? 1 : 0);
		dest.writeInt(orderCount);
	}
}
