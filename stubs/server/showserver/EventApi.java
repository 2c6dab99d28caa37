// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.ShowServer.Request;
import showserver.Store.User;

/**
 * Endpoints of the event (seed "event") and its contestants: the users who take part in it, each
 * in the groups that User.eventType holds as a mask of the title tabs' user_type (1, 2, 4; 0 = not
 * taking part). Votes are praises and subscriptions follows of users (type 0, SocialApi); the
 * contestants are ranked by votes.
 */
final class EventApi {

	static void register(final ShowServer server) {
		final Store store = server.store;

		// the app opens a slide's url (it reads every slide as a page); a slide's id is what it shows
		server.route("/event/carousel", r -> store.carousel("event"));
		server.route("/event/info", r -> {
			JSONObject event = store.seed.getJSONObject("event");
			JSONObject base = event.getJSONObject("base");
			JSONObject share = event.getJSONObject("share");
			return new JSONObject()
					.put("base", new JSONObject().put("schedule_url", server.baseUrl() + base.optString("schedule_url"))
							.put("format", server.baseUrl() + base.optString("format")))
					.put("share", new JSONObject().put("title", share.optString("title")).put("desc", share.optString("desc"))
							.put("img", store.photoJson(Store.seedPhoto(share.optJSONObject("img"))).optString("url"))
							.put("url", server.baseUrl() + share.optString("url")));
		});
		// user_type picks a group; without it (the event screen) every contestant
		server.route("/event/users", r -> contestants(store, r, u -> (u.eventType & r.getInt("user_type", -1)) != 0));
		server.route("/event/search_users", r -> {
			String keyword = r.get("keyword").trim().toLowerCase();
			return contestants(store, r, u -> !keyword.isEmpty()
					&& (u.nickname.toLowerCase().contains(keyword) || u.brand.toLowerCase().contains(keyword)));
		});
	}

	// the event's contestants that match, most votes first, each with its rank in the whole event
	static JSONObject contestants(Store store, Request r, Predicate<User> match) throws ApiError {
		if (r.getInt("id", -1) != store.seed.getJSONObject("event").optInt("id")) {
			throw new ApiError(1001, "活动不存在");
		}
		List<User> ranked = new ArrayList<User>();
		for (User u : store.users.values()) {
			if (u.eventType != 0) {
				ranked.add(u);
			}
		}
		ranked.sort(Comparator.comparingInt((User u) -> -store.count(store.praises, 0, u.id)).thenComparingInt(u -> u.id));
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (int i = 0; i < ranked.size(); i++) {
			if (match.test(ranked.get(i))) {
				items.add(store.userJson(ranked.get(i), r.user, true).put("rank", "第" + (i + 1) + "名"));
			}
		}
		return Store.page(items, r.get("max_id"), SocialApi.PAGE);
	}
}
