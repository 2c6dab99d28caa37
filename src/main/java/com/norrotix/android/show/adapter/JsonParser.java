/*
 * Turns JSON server responses, read with org.json, into the app's bean objects for users,
 * products, carousels, medals, messages, comments, news, orders and the signed-in user. Each list
 * method walks one JSON array, hands every element to a single-item parser and keeps only the
 * non-null results. parseUserInfo is the shared core: the filter, product and comment parsers all
 * build their users through it. Every key is read with an opt method, so a missing key or a wrong
 * JSON type gives a default value. A null input gives an empty list, null, or no change in the
 * case of fillMyself, which updates an existing UserMyself in place. The class keeps no state
 * between calls.
 */
package com.norrotix.android.show.adapter;

import android.text.TextUtils;

import com.norrotix.android.show.bean.PartMedal;
import com.norrotix.android.show.bean.PartPhotoTag;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.bean.ProductSelection;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.bean.ViewCarousel;
import com.norrotix.android.show.bean.ViewMessage;
import com.norrotix.android.show.bean.ViewNews;
import com.norrotix.android.show.bean.ViewOrder;
import com.norrotix.android.show.bean.ViewOrder.Operations;
import com.norrotix.android.show.bean.ViewPraisePeople;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.bean.ViweComment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonParser {

	private static final int DEFAULT_ITEM_LIMIT = 17;
	/**
	 * parseHomeCarousels writes this value into the type of every carousel it returns, replacing
	 * whatever type the JSON gave.
	 */
	private static final int CAROUSEL_TYPE_HOME = 4;
	private static final int CAROUSEL_TYPE_DEFAULT = CAROUSEL_TYPE_HOME;

	/**
	 * Builds a mixed list of ProductSelection wrappers whose level says whether user or product is
	 * filled in. An element is dropped when its parser returns null. A null json, or a missing
	 * "data" object, gives an empty list.
	 */
	public static List parseFilterList(final JSONObject json, final FilterType type) {

		final List list = new ArrayList();

		if (null != json) {
			final JSONObject data = json.optJSONObject("data");

			if (null != data) {
				int i = 0;

				// A null type makes this switch on an enum throw NullPointerException, so callers
				// must pass a value.
				switch (type) {
				case ALL:

					// For ALL, users come from "user" and products from "pro", and every user
					// comes before every product in the result.
					final JSONArray users = data.optJSONArray("user");
					for (i = 0; null != users && i < users.length(); i++) {
						final ProductSelection select = new ProductSelection();
						select.level = ProductSelection.LEVEL_USER;
						select.user = parseUserInfo(users.optJSONObject(i));
						if (null != select.user) {
							list.add(select);
						}
					}

					final JSONArray products = data.optJSONArray("pro");
					for (i = 0; null != products && i < products.length(); i++) {
						final ProductSelection select = new ProductSelection();
						select.level = ProductSelection.LEVEL_PRODUCT;
						select.product = parseProduct(products.optJSONObject(i));
						if (null != select.product) {
							list.add(select);
						}
					}

					break;

				case PRODUCT:

					// PRODUCT and CONSTRUCTOR read the same "datas" array but parse each element
					// differently: as a product or as a user.
					final JSONArray pros = data.optJSONArray("datas");
					for (i = 0; null != pros && i < pros.length(); i++) {
						final ProductSelection select = new ProductSelection();
						select.level = ProductSelection.LEVEL_PRODUCT;
						select.product = parseProduct(pros.optJSONObject(i));
						if (null != select.product) {
							list.add(select);
						}
					}

					break;

				case CONSTRUCTOR:

					final JSONArray persons = data.optJSONArray("datas");
					for (i = 0; null != persons && i < persons.length(); i++) {
						final ProductSelection select = new ProductSelection();
						select.level = ProductSelection.LEVEL_USER;
						select.user = parseUserInfo(persons.optJSONObject(i));
						if (null != select.user) {
							list.add(select);
						}
					}
					break;
				}
			}
		}

		return list;
	}

	/**
	 * Defaults autoAvatar to true, which swaps the "image" and "avatar" keys. The one-argument
	 * parseUserInfo defaults the swap to false.
	 */
	public static List parseUserInfoList(final JSONObject json) {
		return parseUserInfoList(json, true);
	}

	public static List parseUserInfoList(final JSONObject json,
			final boolean autoAvatar) {
		final List list = new ArrayList();

		if (null != json) {
			final JSONObject node = json.optJSONObject("data");
			if (null != node) {
				final JSONArray array = node.optJSONArray("datas");
				for (int i = 0; null != array && i < array.length(); i++) {
					final UserInfo info = parseUserInfo(array.optJSONObject(i),
							autoAvatar);
					if (null != info) {
						list.add(info);
					}
				}
			}
		}

		return list;
	}

	public static UserInfo parseUserInfo(final JSONObject node) {
		return parseUserInfo(node, false);
	}

	/**
	 * Fills a UserInfo in three layers that each override the one before: flat keys on node, then
	 * the "base" object, then the "other" object. It returns null for a null node, and also when
	 * the final id is -1.
	 */
	private static UserInfo parseUserInfo(final JSONObject node,
			final boolean reverseAvatar) {
		UserInfo info = null;

		if (null != node) {
			info = new UserInfo();
			info.id = node.optInt("id");
			info.account = node.optString("uuid");
			info.nickname = node.optString("nickname");
			info.phone = node.optString("nickname2");
			info.levelReadable = node.optString("level_readable");
			// At this level "is_praise" and "is_follow" are numbers, and any nonzero value counts
			// as true.
			info.favorited = node.optInt("is_praise") != 0;
			info.favoriteCount = node.optInt("tops");
			info.subscribed = node.optInt("is_follow") != 0;
			info.fansCount = node.optInt("followeds");
			info.rank = node.optString("rank");

			// The default of 1 applies only when "type" is missing. A "base" object later keeps
			// this value as its own fallback.
			info.type = node.optInt("type", 1);

			JSONObject jsonImage = null;
			JSONObject jsonAvatar = null;
			// With reverseAvatar true, the "avatar" JSON fills background and the "image" JSON
			// fills avatar. For example, parseUserInfoList(json) puts the node's "image" into
			// info.avatar.
			if (reverseAvatar) {
				jsonImage = node.optJSONObject("avatar");
				jsonAvatar = node.optJSONObject("image");
			} else {
				jsonImage = node.optJSONObject("image");
				jsonAvatar = node.optJSONObject("avatar");
			}
			// Values are written into the existing background, avatar and cover objects. When a
			// key is absent, those objects keep whatever they held before.
			if (null != jsonImage) {
				info.background.url = jsonImage.optString("url");
				info.background.width = jsonImage.optInt("width");
				info.background.height = jsonImage.optInt("height");
			}

			if (null != jsonAvatar) {
				info.avatar.url = jsonAvatar.optString("url");
				info.avatar.width = jsonAvatar.optInt("width");
				info.avatar.height = jsonAvatar.optInt("height");
			}

			JSONObject jsonAvatarThumb = node.optJSONObject("bg_avatar");
			if (null != jsonAvatarThumb) {
				info.cover.url = jsonAvatarThumb.optString("url");
				info.cover.width = jsonAvatarThumb.optInt("width");
				info.cover.height = jsonAvatarThumb.optInt("height");
			}

			// When "base" is present it takes priority for identity fields. For example, with
			// {"id":5,"base":{"nickname":"a"}}, base has no "id", so info.id becomes -1 and the
			// method returns null.
			JSONObject json = node.optJSONObject("base");
			if (null != json) {
				info.id = json.optInt("id", -1);
				info.type = json.optInt("type", info.type);
				// Unlike type and levelReadable, account and phone are replaced even when "base"
				// lacks their keys: optString gives "" for "uuid" and the explicit fallback "" for
				// the others, so the flat values are lost.
				info.account = json.optString("uuid");
				info.nickname = json.optString("nickname", "");
				info.phone = json.optString("nickname2", "");
				info.brand = json.optString("brand");
				info.levelReadable = json.optString("level_readable", info.levelReadable);
				info.following = json.optInt("follows", 0);
				jsonAvatar = json.optJSONObject("avatar");
				if (null != jsonAvatar) {
					info.avatar.url = jsonAvatar.optString("url");
					info.avatar.width = jsonAvatar.optInt("width");
					info.avatar.height = jsonAvatar.optInt("height");
				}

				jsonAvatarThumb = json.optJSONObject("bg_avatar");
				if (null != jsonAvatarThumb) {
					info.cover.url = jsonAvatarThumb.optString("url");
					info.cover.width = jsonAvatarThumb.optInt("width");
					info.cover.height = jsonAvatarThumb.optInt("height");
				}

				// The json variable is reused and now points at "intro". The next block reassigns
				// it from node, so "other" is always looked up on the top-level node, never inside
				// "base".
				json = json.optJSONObject("intro");
				if (null != json) {
					info.intro.edu = json.optString("edu");
					info.intro.win = json.optString("win");
					info.intro.work = json.optString("work");
					info.intro.other = json.optString("other");
				}
			}

			// "other" overrides the flat counters. Here is_praise and is_follow go through
			// optBoolean, whose fallback is false, rather than the int-compared-to-zero reading
			// used above.
			json = node.optJSONObject("other");
			if (null != json) {
				info.favorited = json.optBoolean("is_praise");
				info.subscribed = json.optBoolean("is_follow");
				info.favoriteCount = json.optInt("tops", 0);
				info.fansCount = json.optInt("followeds", 0);
				info.products = json.optInt("p_count", 0);
				info.commentCount = json.optInt("c_count", 0);

				JSONArray array = json.optJSONArray("toplist");
				for (int i = 0; null != array && i < array.length(); i++) {
					final ViewPraisePeople people = new ViewPraisePeople();
					final JSONObject toplist = array.optJSONObject(i);
					if (null != toplist) {
						people.id = toplist.optInt("id", -1);
						people.nickname = toplist.optString("nickname");
						jsonAvatar = toplist.optJSONObject("avatar");
						if (null != jsonAvatar) {
							people.avatar.url = jsonAvatar.optString("url");
							people.avatar.width = jsonAvatar.optInt("width", 0);
							people.avatar.height = jsonAvatar.optInt("height",
									0);
						}
					}
				}

				// Every "homepage" entry adds a PartShowPhoto to info.photos, even a non-object
				// entry, which adds an empty part. A missing "seq" defaults to 1.
				array = json.optJSONArray("homepage");
				for (int i = 0; null != array && i < array.length(); i++) {
					final PartShowPhoto part = new PartShowPhoto();
					final JSONObject home = array.optJSONObject(i);
					if (null != home) {
						part.id = home.optInt("seq", 1);
						part.text = home.optString("desc");
						JSONObject httpImage = home.optJSONObject("avatar");
						if (null != httpImage) {
							part.photo.url = httpImage.optString("url");
							part.photo.width = httpImage.optInt("width", 0);
							part.photo.height = httpImage.optInt("height", 0);
						}

						// "tags" may be an array of tag objects or a single object. optJSONArray
						// returns null for an object and optJSONObject returns null for an array,
						// so at most one of these two blocks adds tags.
						JSONArray arrayTags = home.optJSONArray("tags");
						for (int j = 0; null != arrayTags
								&& j < arrayTags.length(); j++) {
							final JSONObject tags = arrayTags.optJSONObject(j);
							if (null != tags) {
								final PartPhotoTag tag = new PartPhotoTag();
								tag.name = tags.optString("tag", "");
								tag.type = tags.optInt("type", 1);
								// Coordinates are read as double and narrowed to float, and they
								// default to 0.5 when absent.
								tag.x = (float) tags.optDouble("x", 0.5f);
								tag.y = (float) tags.optDouble("y", 0.5f);
								part.tags.add(tag);
							}
						}

						JSONObject jsonTags = home.optJSONObject("tags");
						if (null != jsonTags) {
							final PartPhotoTag tag = new PartPhotoTag();
							tag.name = jsonTags.optString("tag", "");
							tag.type = jsonTags.optInt("type", 1);
							tag.x = (float) jsonTags.optDouble("x", 0.5f);
							tag.y = (float) jsonTags.optDouble("y", 0.5f);
							part.tags.add(tag);
						}
					}

					info.photos.add(part);
				}
			}

			// Only an id of -1 rejects the user. Without "base", a missing top-level "id" gives 0
			// and the user is kept.
			if (info.id == -1) {
				info = null;
			}
		}
		return info;
	}

	/**
	 * Here "data" is read directly as an array, unlike the other list parsers, which find their
	 * array inside a "data" object. Non-object elements are skipped.
	 */
	public static List parseCarouselList(final JSONObject json) {
		final List list = new ArrayList();

		if (null != json) {
			final JSONArray array = json.optJSONArray("data");
			for (int i = 0; null != array && i < array.length(); i++) {
				final JSONObject node = array.optJSONObject(i);
				ViewCarousel carousel = null;
				if (null != node) {
					carousel = new ViewCarousel();
					// id and type default to -1. The display text comes from the "nickname" key,
					// and the image from "avatar".
					carousel.id = node.optInt("id", -1);
					carousel.url = node.optString("url");
					carousel.type = node.optInt("type", -1);
					carousel.url = node.optString("url");
					carousel.description = node.optString("nickname", "");
					JSONObject httpImage = node.optJSONObject("avatar");
					if (null != httpImage) {
						carousel.image.url = httpImage.optString("url");
						carousel.image.width = httpImage.optInt("width", 0);
						carousel.image.height = httpImage.optInt("height", 0);
					}
				}
				if (null != carousel) {
					list.add(carousel);
				}
			}
		}

		return list;
	}

	/**
	 * Wraps parseCarouselList and then sets each carousel's type to CAROUSEL_TYPE_HOME. The cast
	 * holds because every element of that list is a ViewCarousel.
	 */
	public static List parseHomeCarousels(final JSONObject json) {
		final List list = parseCarouselList(json);

		for (final Iterator it = list.iterator(); it.hasNext();) {
			((ViewCarousel) it.next()).type = CAROUSEL_TYPE_HOME;
		}

		return list;
	}

	/**
	 * Reads data.datas. parseProduct returns null only for a non-object element, so every object
	 * in the array produces one product.
	 */
	public static List parseProductList(final JSONObject json) {
		final List list = new ArrayList();

		if (null != json) {
			final JSONObject data = json.optJSONObject("data");
			if (null != data) {
				final JSONArray datas = data.optJSONArray("datas");
				for (int i = 0; null != datas && i < datas.length(); i++) {
					final ViewProduct product = parseProduct(datas
							.optJSONObject(i));
					if (null != product) {
						list.add(product);
					}
				}
			}
		}

		return list;
	}

	/**
	 * Returns a new product for any non-null json, even one whose id stays at the default -1.
	 * There is no rejection rule like the one in parseUserInfo.
	 */
	public static ViewProduct parseProduct(final JSONObject json) {
		ViewProduct product = null;

		if (null != json) {
			product = new ViewProduct();

			product.id = json.optInt("id", -1);
			product.userId = json.optInt("uid", -1);
			product.puid = json.optString("puid");
			product.looked = json.optBoolean("is_follow");
			product.liked = json.optBoolean("is_praise");
			// isSale keeps the raw integer, defaulting to 0. status is taken from the "mprice"
			// key.
			product.isSale = json.optInt("is_sale", 0);
			product.title = json.optString("title");
			product.price = json.optString("price");
			product.status = json.optInt("mprice");
			product.category = json.optInt("category");
			product.scene = json.optString("scene");

			// The single "desc" string becomes the text of every picture part built below.
			final String desc = json.optString("desc", "");
			JSONObject photo = json.optJSONObject("image");
			if (null != photo) {
				product.photo.url = photo.optString("url");
				product.photo.width = photo.optInt("width", 0);
				product.photo.height = photo.optInt("height", 0);
			}
			JSONArray array = json.optJSONArray("pictures");
			for (int i = 0; null != array && i < array.length(); i++) {
				final JSONObject node = array.optJSONObject(i);
				if (null != node) {
					final PartShowPhoto part = new PartShowPhoto();
					part.text = desc;
					part.photo.url = node.optString("url");
					part.photo.width = node.optInt("width", 0);
					part.photo.height = node.optInt("height", 0);
					product.photos.add(part);
				}
			}

			// The cover falls back to the first picture when "image" was missing or gave an empty
			// url. For example, with no "image" and pictures [{url:"a",width:100,height:50}], the
			// cover becomes "a" at 100x50.
			if (product.photos.size() > 0
					&& TextUtils.isEmpty(product.photo.url)) {
				product.photo.url = ((PartShowPhoto) product.photos.get(0)).photo.url;
				product.photo.width = ((PartShowPhoto) product.photos.get(0)).photo.width;
				product.photo.height = ((PartShowPhoto) product.photos.get(0)).photo.height;
			}

			// "time" is stored as read, defaulting to -1, with no seconds-to-milliseconds scaling.
			// The message, comment and news parsers do scale their times.
			product.createTime = json.optLong("time", -1);
			product.lookCount = json.optInt("followed", 0);
			product.likeCount = json.optInt("praise", 0);
			product.commentCount = json.optInt("c_count", 0);

			// Every "praise_list" entry adds a ViewPraisePeople. A non-object entry adds one with
			// default fields.
			array = json.optJSONArray("praise_list");
			for (int i = 0; null != array && i < array.length(); i++) {
				final ViewPraisePeople people = new ViewPraisePeople();
				final JSONObject toplist = array.optJSONObject(i);
				if (null != toplist) {
					people.id = toplist.optInt("id", -1);
					people.nickname = toplist.optString("nickname", "");
					photo = toplist.optJSONObject("avatar");
					if (null != photo) {
						people.avatar.url = photo.optString("url");
						people.avatar.width = photo.optInt("width", 0);
						people.avatar.height = photo.optInt("height", 0);
					}
				}
				product.praisePeople.add(people);
			}

			// The nested user goes through parseUserInfo without the avatar swap. It is copied
			// into the existing userInfo only when non-null, so a rejected user, for example a
			// "base" without "id", leaves userInfo unchanged.
			final UserInfo info = parseUserInfo(json.optJSONObject("user"),
					false);
			if (null != info) {
				product.userInfo.copyFrom(info);
			}
		}

		return product;
	}

	/**
	 * Reads "data" as an array. Non-object elements are skipped, and every object becomes a medal.
	 */
	public static List parseMedalList(final JSONObject json) {
		final List list = new ArrayList();

		if (null != json) {
			final JSONArray array = json.optJSONArray("data");
			for (int i = 0; null != array && i < array.length(); i++) {
				final JSONObject node = array.optJSONObject(i);
				PartMedal medal = null;
				if (null != node) {
					medal = new PartMedal();
					if (null != node) {
						medal.id = node.optInt("id", -1);
						medal.medalName = node.optString("name");
						medal.medalDesc = node.optString("description");
						medal.medalStatus = node.optInt("status", 0);
						medal.medalType = node.optInt("type", 0);
						medal.obtainTime = node.optLong("ctime");

						// Within "image", element 0 is the badge and element 1 the icon. When
						// "image" is absent, neither is set.
						final JSONArray array2 = node.optJSONArray("image");
						if (null != array2) {
							if (array2.length() > 0) {
								final JSONObject image1 = array2.optJSONObject(0);
								if (null != image1) {
									medal.medalBadge.width = image1.optInt("width");
									medal.medalBadge.height = image1.optInt("height");
									medal.medalBadge.url = image1.optString("url");
								}
							}

							// The icon copies the badge when there is no second element or it is
							// not an object. For example, an array of length 1 gives an icon equal
							// to the badge.
							if (array2.length() >= 2) {
								final JSONObject image2 = array2.optJSONObject(1);
								if (null != image2) {
									medal.medalIcon.width = image2.optInt("width");
									medal.medalIcon.height = image2.optInt("height");
									medal.medalIcon.url = image2.optString("url");

								} else {
									medal.medalIcon.width = medal.medalBadge.width;
									medal.medalIcon.height = medal.medalBadge.height;
									medal.medalIcon.url = medal.medalBadge.url;
								}
							} else {
								medal.medalIcon.width = medal.medalBadge.width;
								medal.medalIcon.height = medal.medalBadge.height;
								medal.medalIcon.url = medal.medalBadge.url;
							}
						}
					}
				}
				if (null != medal) {
					list.add(medal);
				}
			}
		}

		return list;
	}

	/**
	 * Reads "datas" from the root object rather than from a "data" object. Non-object elements are
	 * skipped.
	 */
	public static List parseMessageList(final JSONObject json) {
		final List list = new ArrayList();

		if (null != json) {
			final JSONArray array = json.optJSONArray("datas");
			for (int i = 0; null != array && i < array.length(); i++) {
				final JSONObject node = array.optJSONObject(i);
				ViewMessage message = null;
				if (null != node) {
					message = new ViewMessage();

					final JSONObject httpImage = node.optJSONObject("avatar");
					if (null != httpImage) {
						message.avatar.url = httpImage.optString("url");
						message.avatar.width = httpImage.optInt("width");
						message.avatar.height = httpImage.optInt("height");
					}

					message.id = node.optInt("id");
					message.fromId = node.optInt("fid");
					message.toId = node.optInt("tid");
					message.type = node.optInt("type");
					message.status = node.optInt("status");
					// "ctime" is treated as seconds and multiplied by 1000 to give milliseconds.
					// For example, 1500 becomes 1500000, and a missing value gives 0.
					message.time = node.optLong("ctime") * 1000;
					message.title = node.optString("title");
					message.content = node.optString("body");
				}
				if (null != message) {
					list.add(message);
				}
			}
		}

		return list;
	}

	/**
	 * Reads data.datas. Every object element produces one comment, because parseComment returns
	 * null only for null input.
	 */
	public static List parseCommentList(final JSONObject json) {
		final List list = new ArrayList();

		if (null != json) {
			final JSONObject data = json.optJSONObject("data");
			if (null != data) {
				final JSONArray datas = data.optJSONArray("datas");
				for (int i = 0; null != datas && i < datas.length(); i++) {
					final ViweComment comment = parseComment(datas
							.optJSONObject(i));
					if (null != comment) {
						list.add(comment);
					}
				}
			}
		}

		return list;
	}

	/**
	 * Returns null only for null json. The id, type and userId defaults are -1, and content
	 * defaults to "".
	 */
	public static ViweComment parseComment(final JSONObject json) {
		ViweComment comment = null;

		if (null != json) {
			comment = new ViweComment();
			comment.id = json.optInt("id", -1);
			comment.type = json.optInt("type", -1);
			comment.userId = json.optInt("uid", -1);
			comment.content = json.optString("content", "");
			// The same "ctime" is kept twice: multiplied by 1000 as a long in time, and raw as an
			// int in ctime. A missing key gives time 0 but ctime -1.
			comment.time = json.optLong("ctime", 0) * 1000L;
			comment.ctime = json.optInt("ctime", -1);

			// comment.user is assigned only when "user" is an object. Even then it may be null,
			// because parseUserInfo rejects an id of -1.
			final JSONObject node = json.optJSONObject("user");
			if (null != node) {
				comment.user = parseUserInfo(node, false);
			}
		}

		return comment;
	}

	/**
	 * Reads data.datas. parseNews returns null only for a non-object element.
	 */
	public static List parseNewsList(final JSONObject json) {
		final List list = new ArrayList();

		if (null != json) {
			final JSONObject data = json.optJSONObject("data");
			if (null != data) {
				final JSONArray datas = data.optJSONArray("datas");
				for (int i = 0; null != datas && i < datas.length(); i++) {
					final ViewNews news = parseNews(datas.optJSONObject(i));
					if (null != news) {
						list.add(news);
					}
				}
			}
		}

		return list;
	}

	/**
	 * Keys map to differently named fields: "description" to summary, "subtitle" to url, "content"
	 * to detailUrl, "copyfrom" to source, "readnum" to viewCount and "praisenum" to favoriteCount.
	 */
	public static ViewNews parseNews(final JSONObject node) {
		ViewNews news = null;

		if (null != node) {
			news = new ViewNews();
			news.id = node.optInt("id");
			news.nuid = node.optString("nuid");
			news.title = node.optString("title");
			news.summary = node.optString("description");
			news.url = node.optString("subtitle");
			news.favorited = node.optBoolean("is_praise");

			final JSONObject cover = node.optJSONObject("thumb");
			if (null != cover) {
				news.cover.url = cover.optString("url");
				news.cover.width = cover.optInt("width");
				news.cover.height = cover.optInt("height");
			}

			news.detailUrl = node.optString("content");
			news.source = node.optString("copyfrom");
			// "inputtime" is scaled from seconds to milliseconds, and a missing value gives 0.
			news.publishTime = node.optLong("inputtime") * 1000;
			news.viewCount = node.optInt("readnum");
			news.favoriteCount = node.optInt("praisenum");

			// Each image object becomes a photo part, with "alt" as its text. Non-object entries
			// are skipped.
			final JSONArray array = node.optJSONArray("images");
			for (int i = 0; null != array && i < array.length(); i++) {
				final JSONObject httpImage = array.optJSONObject(i);
				if (null != httpImage) {
					final PartShowPhoto part = new PartShowPhoto();
					part.photo.url = httpImage.optString("url");
					part.photo.width = httpImage.optInt("width", 0);
					part.photo.height = httpImage.optInt("height", 0);
					part.text = httpImage.optString("alt");
					news.photos.add(part);
				}
			}
		}

		return news;
	}

	/**
	 * Returns null when node or "data" is missing, and "" when "data" has no "mobile" key.
	 */
	public static String parseMobile(final JSONObject node) {
		String mobile = null;

		if (null != node) {
			final JSONObject data = node.optJSONObject("data");
			if (null != data) {
				mobile = data.optString("mobile", "");
			}
		}

		return mobile;
	}

	/**
	 * Returns a new UserMyself for any non-null node. If "data" is missing, the object keeps its
	 * initial state and neither logged-in nor the token is set.
	 */
	public static UserMyself parseMyself(final JSONObject node) {
		UserMyself myself = null;

		if (null != node) {
			myself = new UserMyself();
			final JSONObject data = node.optJSONObject("data");
			if (null != data) {
				JSONObject user = data.optJSONObject("user");
				// When "data" has no nested "user" object, "data" itself is read as the user, so
				// the user is never null at the next check.
				if (null == user) {
					user = data;
				}
				if (null != user) {
					// Logged-in becomes true whenever "data" exists, whatever its fields contain.
					// userId defaults to -1.
					myself.setLoggedIn(true);
					myself.setUserId(user.optInt("id", -1));
					myself.getInfo().nickname = user.optString("nickname", "");
					myself.getInfo().phone = user.optString("mobile", "");
					myself.getInfo().type = user.optInt("type", 0);
					myself.getInfo().brand = user.optString("brand", "");
					// A missing "is_certify" gives 3, and a missing "type" gives 0.
					myself.getInfo().confirm = user.optInt("is_certify", 3);

					final JSONObject httpImage = user.optJSONObject("avatar");
					if (null != httpImage) {
						myself.getInfo().avatar.url = httpImage
								.optString("url");
						myself.getInfo().avatar.width = httpImage
								.optInt("width");
						myself.getInfo().avatar.height = httpImage
								.optInt("height");
					}
				}
				// The token is always read from the "data" level, even when the user fields came
				// from a nested "user" object.
				myself.setToken(data.optString("token"));
				// verified is the inverse of "is_first", and a missing key counts as true. For
				// example, no "is_first" gives verified false, and "is_first":false gives verified
				// true.
				final boolean verified = !data.optBoolean("is_first", true);
				myself.setVerified(verified);
			}
		}

		return myself;
	}

	/**
	 * Updates myself in place and does nothing if either argument is null. Keys missing from
	 * "base" overwrite existing values with defaults (id -1, type 0, confirm 3, strings ""), so a
	 * partial "base" clears values set earlier.
	 */
	public static void fillMyself(final UserMyself myself,
			final JSONObject node) {
		// Applies "base" first and then "other". Each is skipped when absent, so a node with
		// neither leaves myself unchanged.
		if (null != myself && null != node) {
			final JSONObject base = node.optJSONObject("base");
			if (null != base) {
				myself.getInfo().id = base.optInt("id", -1);
				myself.getInfo().type = base.optInt("type", 0);
				myself.getInfo().brand = base.optString("brand", "");
				myself.getInfo().account = base.optString("uuid");
				myself.getInfo().confirm = base.optInt("is_certify", 3);
				myself.getInfo().nickname = base.optString("nickname", "");
				// fansCount is filled from base "follows", while the separate fans field comes
				// from other "followeds".
				myself.getInfo().fansCount = base.optInt("follows", 0);
				myself.getInfo().phone = base.optString("mobile");
				myself.getInfo().integral = base.optInt("point");

				JSONObject intro = base.optJSONObject("intro");
				if (null != intro) {
					myself.getInfo().intro.edu = intro.optString("edu");
					myself.getInfo().intro.win = intro.optString("win");
					myself.getInfo().intro.work = intro.optString("work");
					myself.getInfo().intro.other = intro.optString("other");
				}

				myself.getInfo().level = base.optInt("level");
				myself.getInfo().fcode = base.optString("fcode");
				myself.getInfo().levelReadable = base
						.optString("level_readable");
				// following is taken from the "model" key of base.
				myself.getInfo().following = base.optInt("model");

				// The avatar and cover are overwritten only when their objects are present.
				// Otherwise they keep earlier values, unlike the scalar fields above.
				JSONObject httpImage = base.optJSONObject("avatar");
				if (null != httpImage) {
					myself.getInfo().avatar.url = httpImage.optString("url");
					myself.getInfo().avatar.width = httpImage.optInt("width");
					myself.getInfo().avatar.height = httpImage.optInt("height");
				}

				httpImage = base.optJSONObject("bg_avatar");
				if (null != httpImage) {
					myself.getInfo().cover.url = httpImage
							.optString("url");
					myself.getInfo().cover.width = httpImage
							.optInt("width");
					myself.getInfo().cover.height = httpImage
							.optInt("height");
				}
			}

			// The counters default to 0 when "other" lacks their keys.
			final JSONObject other = node.optJSONObject("other");
			if (null != other) {
				myself.getInfo().fans = other.optInt("followeds", 0);
				myself.getInfo().products = other.optInt("p_count", 0);
				myself.getInfo().messages = other.optInt("messages", 0);

				// Replaces the photos. A non-object entry still adds an empty part.
				myself.getInfo().photos.clear();
				JSONArray array = other.optJSONArray("homepage");
				for (int i = 0; null != array && i < array.length(); i++) {
					final PartShowPhoto part = new PartShowPhoto();
					final JSONObject object = array.optJSONObject(i);
					if (null != object) {
						// Here a missing "seq" defaults to 0, whereas parseUserInfo uses 1 for the
						// same key.
						part.id = object.optInt("seq", 0);
						part.text = object.optString("desc");

						final JSONObject httpImage = object
								.optJSONObject("avatar");
						if (null != httpImage) {
							part.photo.url = httpImage.optString("url");
							part.photo.width = httpImage.optInt("width", 0);
							part.photo.height = httpImage.optInt("height", 0);
						}

						// As in parseUserInfo, "tags" is either an array or a single object, and
						// at most one of the two blocks adds tags.
						JSONArray arrayTags = object.optJSONArray("tags");
						for (int j = 0; null != arrayTags
								&& j < arrayTags.length(); j++) {
							final JSONObject tags = arrayTags.optJSONObject(j);
							if (null != tags) {
								final PartPhotoTag tag = new PartPhotoTag();
								tag.name = tags.optString("tag", "");
								tag.type = tags.optInt("type", 1);
								tag.x = (float) tags.optDouble("x", 0.5f);
								tag.y = (float) tags.optDouble("y", 0.5f);
								part.tags.add(tag);
							}
						}

						JSONObject jsonTags = object.optJSONObject("tags");
						if (null != jsonTags) {
							final PartPhotoTag tag = new PartPhotoTag();
							tag.name = jsonTags.optString("tag", "");
							tag.type = jsonTags.optInt("type", 1);
							tag.x = (float) jsonTags.optDouble("x", 0.5f);
							tag.y = (float) jsonTags.optDouble("y", 0.5f);
							part.tags.add(tag);
						}
					}
					myself.getInfo().photos.add(part);
				}
			}
		}
	}

	/**
	 * Reads "datas" from the root object. Every object element produces one order, because
	 * parseOrder returns null only for null input.
	 */
	public static List parseOrderList(final JSONObject json) {
		final List list = new ArrayList();

		if (null != json) {
			final JSONArray datas = json.optJSONArray("datas");
			for (int i = 0; null != datas && i < datas.length(); i++) {
				final ViewOrder order = parseOrder(datas.optJSONObject(i));
				if (null != order) {
					list.add(order);
				}
			}
		}

		return list;
	}

	/**
	 * Returns a new order for any non-null json. The numeric fields default to 0, and the string
	 * fields default to "".
	 */
	public static ViewOrder parseOrder(final JSONObject json) {
		ViewOrder order = null;
		if (null != json) {
			order = new ViewOrder();
			order.orderId = json.optString("order_id");
			order.status = json.optInt("status");
			order.userId = json.optInt("uid");
			order.id = json.optInt("id");
			order.name = json.optString("name");
			order.mobile = json.optString("mobile");
			order.address = json.optString("address");

			// Each object in "products" is parsed as a full product, nested user and photos
			// included. Non-object entries are skipped.
			JSONArray array = json.optJSONArray("products");
			for (int i = 0; null != array && i < array.length(); i++) {
				final JSONObject node = array.optJSONObject(i);
				if (null != node) {
					final ViewProduct product = parseProduct(node);
					if (null != product) {
						// orderCount comes from "order_num" on the same product node and defaults
						// to 0.
						product.orderCount = node.optInt("order_num", 0);
						order.products.add(product);
					}
				}
			}

			// Each "record" object becomes an Operations built from "title" and "time". Both stay
			// strings, so time is not converted to milliseconds.
			array = json.optJSONArray("record");
			for (int i = 0; null != array && i < array.length(); i++) {
				final JSONObject record = array.optJSONObject(i);
				if (null != record) {
					final Operations operations = new Operations(
							record.optString("title"),
							record.optString("time"));
					order.operations.add(operations);
				}
			}

			// The price is kept as a string, exactly as the server sent it.
			order.price = json.optString("price");
			order.remark = json.optString("remark");
		}

		return order;
	}
}
