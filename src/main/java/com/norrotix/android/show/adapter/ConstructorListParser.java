package com.norrotix.android.show.adapter;

import com.norrotix.android.show.bean.BasePhoto;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewShow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads shows: a show is its owner (a User, whose homepage photos are the show's photos), a cover
 * Photo and its counts.
 */
public final class ConstructorListParser {

	/**
	 * Reads "data.datas" of the reply. Entries that are no object are skipped; each show in the
	 * list shows its bottom bar.
	 */
	public static List parseShowList(final JSONObject json) {
		final List list = new ArrayList();
		final JSONObject data = null == json ? null : json.optJSONObject("data");
		final JSONArray array = null == data ? null : data.optJSONArray("datas");
		for (int i = 0; null != array && i < array.length(); i++) {
			final ViewShow show = parseShow(array.optJSONObject(i));
			if (null != show) {
				show.bottomVisible = true;
				list.add(show);
			}
		}
		return list;
	}

	/**
	 * {id, code, user, cover, praise, followed, c_count, is_praise, is_follow}; null for a null
	 * node.
	 */
	public static ViewShow parseShow(final JSONObject node) {
		if (null == node) {
			return null;
		}
		final ViewShow show = new ViewShow();
		show.id = node.optInt("id");
		show.code = node.optInt("code");
		final UserInfo user = JsonParser.parseUserInfo(node.optJSONObject("user"));
		if (null != user) {
			show.user = user;
			show.photos = user.photos;
		}
		final JSONObject cover = node.optJSONObject("cover");
		if (null != cover) {
			show.cover = new BasePhoto();
			show.cover.url = cover.optString("url");
			show.cover.width = cover.optInt("width", 0);
			show.cover.height = cover.optInt("height", 0);
		}
		show.goodCount = node.optInt("praise");
		show.lookCount = node.optInt("followed");
		show.commentCount = node.optInt("c_count");
		show.liked = node.optBoolean("is_praise");
		show.looked = node.optBoolean("is_follow");
		return show;
	}
}
