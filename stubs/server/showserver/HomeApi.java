// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import showserver.Store.User;

/**
 * Endpoints of the home feed and carousels.
 */
final class HomeApi {

	static void register(final ShowServer server) {
		final Store store = server.store;

		// the featured users: most liked first, then the newest
		server.route("/home/show_list", r -> {
			List<User> users = new ArrayList<User>(store.users.values());
			users.sort(Comparator.comparingInt((User u) -> -store.count(store.praises, 0, u.id)).thenComparingInt(u -> -u.id));
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (User u : users) {
				items.add(store.userJson(u, r.user, true));
			}
			return Store.page(items, r.get("max_id"), SocialApi.PAGE);
		});
		// a slide opens its targetId (types 1-3) or its page (4)
		server.route("/home/carousel", r -> store.carousel("home"));
	}
}
