/*
 * Feeds JsonParser hand-written JSON replies and checks how users, products and carousels are
 * read, including fallbacks, overrides and skipped entries.
 */
package com.norrotix.android.show.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norrotix.android.show.bean.PartPhotoTag;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewCarousel;
import com.norrotix.android.show.bean.ViewProduct;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working org.json classes for the parser.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

	@Test
	public void userWithoutBaseOrOtherKeepsTopLevelFields() throws Exception {
		// Without base or other, every field comes from the top level: is_praise 1 reads as
		// favorited, is_follow 0 as not subscribed, tops as the favorite count, followeds as the
		// fan count and image as the background. No homepage gives no photos.
		UserInfo user = JsonParser.parseUserInfo(new JSONObject("{id:5, nickname:'小明', nickname2:'138', is_praise:1,"
				+ " tops:3, is_follow:0, followeds:7, image:{url:'c.jpg'}, avatar:{url:'a.jpg', width:10, height:20}}"));
		assertEquals(5, user.id);
		assertEquals("小明", user.nickname);
		assertTrue(user.favorited);
		assertFalse(user.subscribed);
		assertEquals(3, user.favoriteCount);
		assertEquals(7, user.fansCount);
		assertEquals("a.jpg", user.avatar.url);
		assertEquals("c.jpg", user.background.url);
		assertEquals(0, user.photos.size());
	}

	@Test
	public void userBaseAndOtherOverrideTheTopLevelAndBringHomepageTags() throws Exception {
		// base supplies id 9 over the top-level 5, and other's is_praise false and tops 4 beat the
		// top-level 1 and 3; homepage photos keep array order, so seq 2 comes first.
		UserInfo user = JsonParser.parseUserInfo(new JSONObject("{id:5, tops:3, is_praise:1,"
				+ " base:{id:9, brand:'明品牌', nickname:'小明', intro:{edu:'美院'}},"
				+ " other:{is_praise:false, is_follow:true, tops:4, followeds:2,"
				+ "  homepage:[{seq:2, desc:'春装', avatar:{url:'h.jpg'}, tags:[{tag:'外套', type:2, x:0.25, y:0.75}]},"
				+ "            {seq:1, tags:{tag:'裙子'}}]}}"));
		assertEquals(9, user.id);
		assertEquals("明品牌", user.brand);
		assertEquals("美院", user.intro.edu);
		assertFalse(user.favorited);
		assertTrue(user.subscribed);
		assertEquals(4, user.favoriteCount);
		assertEquals(2, user.photos.size());
		PartShowPhoto first = (PartShowPhoto) user.photos.get(0);
		assertEquals("h.jpg", first.photo.url);
		PartPhotoTag tag = (PartPhotoTag) first.tags.get(0);
		assertEquals("外套", tag.name);
		assertEquals(0.25f, tag.x, 0.001f);
		// tags given as a single object rather than an array still yields one tag, and a tag
		// without x gets 0.5.
		PartPhotoTag single = (PartPhotoTag) ((PartShowPhoto) user.photos.get(1)).tags.get(0);
		assertEquals("裙子", single.name);
		assertEquals(0.5f, single.x, 0.001f);

		// A base object with no fields makes the whole user null.
		assertNull(JsonParser.parseUserInfo(new JSONObject("{id:5, base:{}}")));
	}

	@Test
	public void productTakesTheFirstPictureAsCoverWithoutAnImage() throws Exception {
		// With no image field the cover is the first picture, p1.jpg with height 40; desc becomes
		// the text of the second photo.
		ViewProduct product = JsonParser.parseProduct(new JSONObject("{id:3, title:'风衣', price:'299', desc:'双排扣',"
				+ " is_praise:true, praise:6, pictures:[{url:'p1.jpg', width:30, height:40}, {url:'p2.jpg'}],"
				+ " user:{id:8, avatar:{url:'u.jpg'}}}"));
		assertEquals(3, product.id);
		assertEquals("风衣", product.title);
		assertEquals("299", product.price);
		assertTrue(product.liked);
		assertEquals(6, product.likeCount);
		assertEquals(2, product.photos.size());
		assertEquals("双排扣", ((PartShowPhoto) product.photos.get(1)).text);
		assertEquals("p1.jpg", product.photo.url);
		assertEquals(40, product.photo.height);
		assertEquals(8, product.userInfo.id);
	}

	@Test
	public void carouselListReadsTheDataArrayAndHomeCarouselsAreWebPages() throws Exception {
		// The string 'x' in data is skipped, so two carousels come back with their own types,
		// while the home list forces type 4 on each.
		JSONObject reply = new JSONObject("{data:[{id:1, type:3, url:'u1', image:{url:'i1.jpg'}}, 'x', {id:2, type:1}]}");
		List list = JsonParser.parseCarouselList(reply);
		assertEquals(2, list.size());
		assertEquals(3, ((ViewCarousel) list.get(0)).type);
		assertEquals(1, ((ViewCarousel) list.get(1)).type);
		for (Object c : JsonParser.parseHomeCarousels(reply)) {
			assertEquals(4, ((ViewCarousel) c).type);
		}
		// A data value that is an object, not an array, gives an empty list.
		assertEquals(0, JsonParser.parseCarouselList(new JSONObject("{data:{}}")).size());
	}
}
