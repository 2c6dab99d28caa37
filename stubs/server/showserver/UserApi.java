// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.Store.Product;
import showserver.Store.User;

/**
 * Endpoints of a user's page, my page and uploads.
 */
final class UserApi {

	static void register(final ShowServer server) {
		final Store store = server.store;

		// uid: the user of the page; a logged-in viewer of someone else's page is recorded
		server.route("/user/info", r -> {
			User u = store.user(r.getInt("uid", -1));
			if (u == null) {
				throw new ApiError(1101, "用户不存在");
			}
			if (r.user != null && r.user != u) {
				store.views.add(Store.key(0, r.user.id, u.id));
			}
			return store.userJson(u, r.user, false);
		});
		// uid: the owner; newest first
		server.route("/product/user_list", r -> {
			int uid = r.getInt("uid", -1);
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (Product p : store.products.values()) {
				if (p.uid == uid) {
					items.add(store.productJson(p, r.user));
				}
			}
			items.sort((a, b) -> b.getInt("id") - a.getInt("id"));
			return Store.page(items, r.get("max_id"), SocialApi.PAGE);
		});
	}
}
