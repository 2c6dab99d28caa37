package com.norrotix.android.show.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norrotix.android.show.R;

import java.util.ArrayList;

/**
 * Parcel layout does not follow declaration order. banner, background, avatar and avatarThumb are
 * written in that order, and type is written last.
 */
public class UserInfo extends Base implements Parcelable {

    public int type;
    
	public String account = "";
	public String email = "";
	public String phone = "";
	public String nickname = "";
	public String signature = "";
	public BasePhoto avatar = new BasePhoto();
	public BasePhoto avatarThumb = new BasePhoto();
	public BasePhoto background = new BasePhoto();
	public int level = 3;
    public String username = "";
	public BasePhoto badge = new BasePhoto();
	public String city = "";
	public String province = "";
	public int gender = 0;
    public int age = 0; 
    public BasePhoto banner = new BasePhoto();
    public ArrayList photos = new ArrayList();
	public int status = 0;

	public int followCount;
	public int fansCount;
	public boolean isVip;
	public boolean isAuthed;
	public int contribution;
	public int rank;
	public boolean hasSignedIn;

	public PartIntro intro = new PartIntro();

	public int score = 0;
    public String birthday = "";
	public int followers = 0;
	public int following = 0;
	public String location = "";
	
	public int gradeLevel;
	
	public String remark;

	// Kept by UserPrefs only; no reply fills it.
	public int beans;


	public static final Parcelable.Creator CREATOR = new UserInfoCreator();

	public UserInfo() {

	}

	/**
	 * A UserInfo built only from an id gets type 1.
	 */
	public UserInfo(int userId) {
        type = 1;
        id = userId;
	}

	/**
	 * Must read in exactly the order writeToParcel writes. hasSignedIn is never parceled, so it
	 * arrives false.
	 */
	public UserInfo(Parcel in) {
		id = in.readInt();
		account = in.readString();
		email = in.readString();
		phone = in.readString();
		nickname = in.readString();
		signature = in.readString();
		level = in.readInt();
		username = in.readString();
		badge = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		city = in.readString();
		province = in.readString();
		gender = in.readInt();
		age = in.readInt();
		banner = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		background = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		avatar = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		avatarThumb = (BasePhoto) in.readParcelable(BasePhoto.class.getClassLoader());
		in.readList(photos, PartShowPhoto.class.getClassLoader());

		fansCount = in.readInt();
		followCount = in.readInt();
		status = in.readInt();
		// Booleans travel as single bytes. Only 0x01 reads back as true.
		isVip = in.readByte() == 0x01;
		isAuthed = in.readByte() == 0x01;
		contribution = in.readInt();
		rank = in.readInt();
		intro = (PartIntro) in.readParcelable(PartIntro.class.getClassLoader());

		score = in.readInt();
		birthday = in.readString();
		followers = in.readInt();
		following = in.readInt();
		location = in.readString();
		
		gradeLevel = in.readInt();
		remark = in.readString();
		
		type = in.readInt();
	}

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(account);
		dest.writeString(email);
		dest.writeString(phone);
		dest.writeString(nickname);
		dest.writeString(signature);
		dest.writeInt(level);
		dest.writeString(username);
		dest.writeParcelable(badge, 0);
		dest.writeString(city);
		dest.writeString(province);
		dest.writeInt(gender);
		dest.writeInt(age);
		dest.writeParcelable(banner, 0);
		dest.writeParcelable(background, 0);
		dest.writeParcelable(avatar, 0);
		dest.writeParcelable(avatarThumb, 0);
		dest.writeList(photos);

		dest.writeInt(fansCount);
		dest.writeInt(followCount);
		dest.writeInt(status);
		dest.writeByte((byte) (isVip ? 0x01 : 0x00));
		dest.writeByte((byte) (isAuthed ? 0x01 : 0x00));
		dest.writeInt(contribution);
		dest.writeInt(rank);
		dest.writeParcelable(intro, 0);

		dest.writeInt(score);
		dest.writeString(birthday);
		dest.writeInt(followers);
		dest.writeInt(following);
		dest.writeString(location);
		
		dest.writeInt(gradeLevel);
		
		dest.writeString(remark);
        dest.writeInt(type);
	}

	/**
	 * Assigns references, so this object and the source then share the BasePhoto objects and the
	 * photos list. A null source leaves everything unchanged. background, followCount, isVip,
	 * isAuthed, rank, hasSignedIn, remark and type keep their current values.
	 */
	public final void copyFrom(UserInfo userInfo) {
		if(userInfo == null) {
		    return;
		}
		id = userInfo.id;
		account = userInfo.account;
		email = userInfo.email;
		phone = userInfo.phone;
		nickname = userInfo.nickname;
		signature = userInfo.signature;
		avatar = userInfo.avatar;
		avatarThumb = userInfo.avatarThumb;
		level = userInfo.level;
		banner = userInfo.banner;
		fansCount = userInfo.fansCount;
		status = userInfo.status;
		contribution = userInfo.contribution;
		
		username = userInfo.username;
		badge = userInfo.badge;
		city = userInfo.city;
		province = userInfo.province;
		gender = userInfo.gender;
		age = userInfo.age;
		photos = userInfo.photos;
		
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
        // From here intro refers to the source's object, which is null if the source had none. The
        // writes above only changed the PartIntro held before.
        intro = userInfo.intro;
		
		score = userInfo.score;
        birthday = userInfo.birthday;
        followers = userInfo.followers;
        following = userInfo.following;
        location = userInfo.location;
        
        gradeLevel = userInfo.gradeLevel;
	}

	/**
	 * Only 1 and 2 have their own labels. Any other level maps to the not-authed string.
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
	 * Prefers nickname, then username. Returns "" when both are empty, never null.
	 */
	public final String getDisplayName() {
	    if(!TextUtils.isEmpty(nickname)) {
	        return nickname;
	    }else if(!TextUtils.isEmpty(username)) {
	        return username;
	    }else {
	        return "";
	    }
	}
}
