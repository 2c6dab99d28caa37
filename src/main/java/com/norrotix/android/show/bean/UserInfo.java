/*
 * Holds a user's profile, counters, level data and photos, and moves them through an Android
 * Parcel or copies them from another instance. The Parcel constructor and writeToParcel must stay
 * in step field for field. copyFrom moves most fields across by reference. getLevelName and
 * getDisplayName turn the level code and the brand or username into display text.
 */
package com.norrotix.android.show.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norrotix.android.show.R;

import java.util.ArrayList;

/**
 * Parcel layout does not follow declaration order. seal, background, avatar and cover are
 * written in that order, and type is written last.
 */
public class UserInfo extends Base implements Parcelable {

    /**
     * Left at 0 by the no-argument constructor and set to 1 by UserInfo(int).
     */
    public int type;
    
	public String account = "";
	public String nickname = "";
	public String phone = "";
	public String brand = "";
	public String signature = "";
	public BasePhoto avatar = new BasePhoto();
	public BasePhoto cover = new BasePhoto();
	public BasePhoto background = new BasePhoto();
	/**
	 * Starts at 3 rather than 0, so an instance that was never parceled or copied reports confirm
	 * as 3.
	 */
	public int confirm = 3;
    public String username = "";
	public BasePhoto confirmImage = new BasePhoto();
	public String company = "";
	public String school = "";
	public int age = 0;
    public int sex = 0; 
    public BasePhoto seal = new BasePhoto();
    /**
     * Elements are read back with the PartShowPhoto class loader, so the list is expected to hold
     * PartShowPhoto items.
     */
    public ArrayList photos = new ArrayList();
	public int fans = 0;

	public int favoriteCount;
	public int fansCount;
	public boolean favorited;
	public boolean subscribed;
	public int products;
	public int commentCount;
	public boolean selected;

	public PartIntro intro = new PartIntro();

	public int level = 0;
    public String levelReadable = "";
	public int integral = 0;
	public int following = 0;
	public String fcode = "";
	
	public int messages;
	
	public String rank;

	// Kept by UserPrefs only; no reply fills it.
	public int beans;


	public static final Parcelable.Creator CREATOR = new UserInfoCreator();

	public UserInfo() {

	}

	/**
	 * Builds a minimal user reference from an id alone; every other field keeps its initializer
	 * default.
	 */
	public UserInfo(int userId) {
        type = 1;
        id = userId;
	}

	/**
	 * Must read in exactly the order writeToParcel writes. selected is never parceled, so it
	 * arrives false.
	 */
	public UserInfo(Parcel in) {
		id = in.readInt();
		account = in.readString();
		nickname = in.readString();
		phone = in.readString();
		brand = in.readString();
		signature = in.readString();
		confirm = in.readInt();
		username = in.readString();
		confirmImage = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		company = in.readString();
		school = in.readString();
		age = in.readInt();
		sex = in.readInt();
		seal = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		background = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		avatar = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		cover = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		// readList adds into the photos list already created by the field initializer, which is
		// empty at this point.
		in.readList(photos, PartShowPhoto.class.getClassLoader());

		fansCount = in.readInt();
		favoriteCount = in.readInt();
		fans = in.readInt();
		// Booleans travel as single bytes, and any byte other than 1 reads back as false.
		favorited = in.readByte() == 0x01;
		subscribed = in.readByte() == 0x01;
		products = in.readInt();
		commentCount = in.readInt();
		// If intro was null when it was written, it arrives null here and replaces the default
		// PartIntro.
		intro = (PartIntro) in.readParcelable(PartIntro.class.getClassLoader());

		level = in.readInt();
		levelReadable = in.readString();
		integral = in.readInt();
		following = in.readInt();
		fcode = in.readString();
		
		messages = in.readInt();
		rank = in.readString();
		
		type = in.readInt();
	}

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The id written first is the field inherited from Base.
		dest.writeInt(id);
		dest.writeString(account);
		dest.writeString(nickname);
		dest.writeString(phone);
		dest.writeString(brand);
		dest.writeString(signature);
		dest.writeInt(confirm);
		dest.writeString(username);
		dest.writeParcelable(confirmImage, 0);
		dest.writeString(company);
		dest.writeString(school);
		dest.writeInt(age);
		dest.writeInt(sex);
		dest.writeParcelable(seal, 0);
		dest.writeParcelable(background, 0);
		dest.writeParcelable(avatar, 0);
		dest.writeParcelable(cover, 0);
		dest.writeList(photos);

		dest.writeInt(fansCount);
		dest.writeInt(favoriteCount);
		dest.writeInt(fans);
		dest.writeByte((byte) (favorited ? 0x01 : 0x00));
		dest.writeByte((byte) (subscribed ? 0x01 : 0x00));
		dest.writeInt(products);
		dest.writeInt(commentCount);
		dest.writeParcelable(intro, 0);

		dest.writeInt(level);
		dest.writeString(levelReadable);
		dest.writeInt(integral);
		dest.writeInt(following);
		dest.writeString(fcode);
		
		dest.writeInt(messages);
		
		dest.writeString(rank);
        dest.writeInt(type);
	}

	/**
	 * Assigns references, so this object and the source then share the BasePhoto objects and the
	 * photos list. A null source leaves everything unchanged. background, favoriteCount, favorited,
	 * subscribed, commentCount, selected, rank and type keep their current values.
	 */
	public final void copyFrom(UserInfo userInfo) {
		if(userInfo == null) {
		    return;
		}
		id = userInfo.id;
		account = userInfo.account;
		nickname = userInfo.nickname;
		phone = userInfo.phone;
		brand = userInfo.brand;
		signature = userInfo.signature;
		avatar = userInfo.avatar;
		cover = userInfo.cover;
		confirm = userInfo.confirm;
		seal = userInfo.seal;
		fansCount = userInfo.fansCount;
		fans = userInfo.fans;
		products = userInfo.products;
		
		username = userInfo.username;
		confirmImage = userInfo.confirmImage;
		company = userInfo.company;
		school = userInfo.school;
		age = userInfo.age;
		sex = userInfo.sex;
		photos = userInfo.photos;
		
		// Makes sure the four intro strings have a target when this instance's intro is null. A
		// null source intro blanks them to empty strings instead.
		if(intro == null) {
		    intro = new PartIntro();
		}
		if(userInfo.intro != null) {
    		intro.edu = userInfo.intro.edu;
    		intro.win = userInfo.intro.win;
    		intro.work = userInfo.intro.work;
    		intro.other = userInfo.intro.other;
	    }else {
	        intro.edu = "";
	        intro.win = "";
	        intro.work = "";
	        intro.other = "";
	    }
        intro = userInfo.intro;
		
		level = userInfo.level;
        levelReadable = userInfo.levelReadable;
        integral = userInfo.integral;
        following = userInfo.following;
        fcode = userInfo.fcode;
        
        messages = userInfo.messages;
	}

	/**
	 * Only 1 and 2 have their own labels. 0, negative numbers and any other value fall through to
	 * the not-authed string, so level 3 yields the same text as level 0.
	 */
	public static final String getLevelName(Context context, int level) {
		if(level == 1) {
		    return context.getResources().getString(R.string.str_authed_person);
		}else if(level == 2) {
		    return context.getResources().getString(R.string.str_authed_enterprise);
		}else {
		    return context.getResources().getString(R.string.str_not_authed_person);
		}
	}
	
	/**
	 * Prefers brand, then username. Returns "" when both are empty, never null.
	 */
	public final String getDisplayName() {
	    // TextUtils.isEmpty treats null and "" alike, so a null brand falls through to username.
	    if(!TextUtils.isEmpty(brand)) {
	        return brand;
	    }else if(!TextUtils.isEmpty(username)) {
	        return username;
	    }else {
	        return "";
	    }
	}
}
