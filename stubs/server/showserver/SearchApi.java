// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.ShowServer.Request;
import showserver.Store.Product;
import showserver.Store.User;

/**
 * Endpoints of rankings and search.
 */
final class SearchApi {

	/**
	 * The rank ids RankActivity gives its pages: products of women's wear (tab 女士) and designers'
	 * products (人气最高); makers of men's wear (男士) and designers (关注最多).
	 */
	static final int WOMEN_PRODUCTS = 6, DESIGNER_PRODUCTS = 24, MEN_MAKERS = 5, DESIGNERS = 15;
	static final int MORE_PAGE = 10;

	static void register(final ShowServer server) {
		final Store store = server.store;

		// type 1 products, most liked and favourited first; type 0 users, most liked (5) or most followed (15) first
		server.route("/rank/list", r -> {
			int id = r.getInt("id", -1);
			List<JSONObject> items = new ArrayList<JSONObject>();
			if (r.getInt("type", 0) == 1) {
				List<Product> products = new ArrayList<Product>();
				for (Product p : store.products.values()) {
					User owner = store.user(p.uid);
					if (id == WOMEN_PRODUCTS ? p.category == 2 : id == DESIGNER_PRODUCTS && owner != null && owner.model == 1) {
						products.add(p);
					}
				}
				products.sort(Comparator.comparingInt((Product p) -> store.count(store.follows, 1, p.id) + store.count(store.praises, 1, p.id))
						.thenComparingInt(p -> p.id).reversed());
				for (Product p : products) {
					items.add(store.productJson(p, r.user));
				}
			} else {
				List<User> users = new ArrayList<User>();
				for (User u : store.users.values()) {
					if (id == MEN_MAKERS ? makes(store, u, 1) : id == DESIGNERS && u.model == 1) {
						users.add(u);
					}
				}
				Comparator<User> likes = Comparator.comparingInt(u -> store.count(store.praises, 0, u.id));
				Comparator<User> fans = Comparator.comparingInt(u -> store.count(store.follows, 0, u.id));
				users.sort((id == DESIGNERS ? fans.thenComparing(likes) : likes.thenComparing(fans)).reversed().thenComparingInt(u -> u.id));
				for (User u : users) {
					items.add(store.userJson(u, r.user, true));
				}
			}
			return Store.page(items, r.get("max_id"), SocialApi.PAGE);
		});
		// the first u_count users and p_count products that match
		server.route("/search/all", r -> {
			List<Object> users = matches(store, r, true);
			List<Object> products = matches(store, r, false);
			return new JSONObject().put("user", new JSONArray(users.subList(0, Math.min(users.size(), r.getInt("u_count", 5)))))
					.put("pro", new JSONArray(products.subList(0, Math.min(products.size(), r.getInt("p_count", 10)))));
		});
		// page (from 1) of the users (type 1) or products (type 2) that match
		server.route("/search/more", r -> {
			List<Object> items = matches(store, r, r.getInt("type", 2) == 1);
			int page = Math.max(1, r.getInt("page", 1));
			JSONObject data = Store.page(items, Integer.toString((page - 1) * MORE_PAGE), MORE_PAGE);
			return new JSONObject().put("datas", data.get("datas")).put("page", page).put("page_is_last", data.get("page_is_last"));
		});
	}

	static boolean makes(Store store, User u, int category) {
		for (Product p : store.products.values()) {
			if (p.uid == u.id && p.category == category) {
				return true;
			}
		}
		return false;
	}

	/** Users whose nickname or brand holds the signed keyword, or products whose title does, oldest first. */
	static List<Object> matches(Store store, Request r, boolean users) throws ApiError {
		String keyword = r.get("keyword");
		Sig.check(r, keyword + r.get("time") + Store.API_SECRET);
		if (keyword.trim().isEmpty()) {
			throw new ApiError(1001, "请输入搜索内容");
		}
		String key = keyword.trim().toLowerCase();
		List<Object> found = new ArrayList<Object>();
		if (users) {
			List<User> all = new ArrayList<User>(store.users.values());
			all.sort(Comparator.comparingInt(u -> u.id));
			for (User u : all) {
				if (u.nickname.toLowerCase().contains(key) || u.brand.toLowerCase().contains(key)) {
					found.add(store.userJson(u, r.user, false));
				}
			}
		} else {
			List<Product> all = new ArrayList<Product>(store.products.values());
			all.sort(Comparator.comparingInt(p -> p.id));
			for (Product p : all) {
				if (p.title.toLowerCase().contains(key)) {
					found.add(store.productJson(p, r.user));
				}
			}
		}
		return found;
	}
}
