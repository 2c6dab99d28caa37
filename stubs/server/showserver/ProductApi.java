// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.Store.Product;
import showserver.Store.User;

/**
 * Endpoints of products and their lists. The editors' lists (the buy tab's types, the display
 * list) are seed data: "product_lists" {list id: [product ids]}; the category and scene lists,
 * and the sort orders, are computed from the products.
 */
final class ProductApi {

	static void register(final ShowServer server) {
		final Store store = server.store;

		// uid: that user's products, newest first; else id: an editors' list, in its order
		server.route("/product/list", r -> {
			List<Product> items = new ArrayList<Product>();
			if (r.params.containsKey("uid")) {
				for (Product p : store.products.values()) {
					if (p.uid == r.getInt("uid", -1)) {
						items.add(p);
					}
				}
				items.sort(Comparator.comparingInt((Product p) -> p.id).reversed());
			} else {
				JSONObject lists = store.seed.optJSONObject("product_lists");
				JSONArray picks = lists == null ? null : lists.optJSONArray(r.get("id"));
				for (int i = 0; picks != null && i < picks.length(); i++) {
					Product p = store.products.get(picks.optInt(i));
					if (p != null) {
						items.add(p);
					}
				}
			}
			return page(store, items, r);
		});
		// category (1-4) and / or scene (1-3); order: hot (the default), sales or time
		server.route("/product/tag_list", r -> {
			int category = r.getInt("category", 0);
			String scene = r.get("scene");
			List<Product> items = new ArrayList<Product>();
			for (Product p : store.products.values()) {
				if ((category == 0 || p.category == category)
						&& (scene.isEmpty() || Arrays.asList(p.scene.split(",")).contains(scene))) {
					items.add(p);
				}
			}
			Comparator<Product> order;
			if ("sales".equals(r.get("order"))) {
				order = Comparator.comparingInt((Product p) -> p.sales);
			} else if ("time".equals(r.get("order"))) {
				order = Comparator.comparingLong((Product p) -> p.time);
			} else {
				order = Comparator.comparingInt((Product p) -> hot(store, p));
			}
			items.sort(order.thenComparingInt(p -> p.id).reversed());
			return page(store, items, r);
		});
		// pid; a logged-in viewer other than the owner is recorded
		server.route("/product/info", r -> {
			Product p = store.products.get(r.getInt("pid", -1));
			if (p == null) {
				throw new ApiError(1201, "商品不存在");
			}
			if (r.user != null && r.user.id != p.uid) {
				store.views.add(Store.key(1, r.user.id, p.id));
			}
			return store.productJson(p, r.user);
		});
		// id 25: the display list's carousel; a slide opens its targetId (types 1-3) or its page (4);
		// no id: the show list's (ShowApi)
		server.route("/carousel/list", r -> !r.params.containsKey("id") ? ShowApi.carousel(store)
				: r.getInt("id", -1) == 25 ? store.carousel("display") : new JSONArray());
	}

	// favourites, likes, views and comments together
	static int hot(Store store, Product p) {
		int views = 0;
		for (String v : store.views) {
			if (v.startsWith("1:") && v.endsWith(":" + p.id)) {
				views++;
			}
		}
		return store.count(store.praises, 1, p.id) + store.count(store.follows, 1, p.id) + views + store.commentsOn(1, p.id);
	}

	static JSONObject page(Store store, List<Product> products, ShowServer.Request r) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (Product p : products) {
			items.add(store.productJson(p, r.user));
		}
		return Store.page(items, r.get("max_id"), SocialApi.PAGE);
	}
}
