// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.Store.User;

/**
 * Endpoints of shows. A show is a user's homepage photos, under the user's id: its likes are the
 * praises, its follows the follows, and its comments the comments of type 1 on that id (the type
 * the app sends for a show). A user without homepage photos has no show.
 */
final class ShowApi {

	static final int SHOW = 1;

	static void register(final ShowServer server) {
		final Store store = server.store;

		// everyone's shows, the newest user's first (the uid the app sends is not read)
		server.route("/show/list", r -> {
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (User u : shows(store)) {
				items.add(showJson(store, u, r.user));
			}
			return Store.page(items, r.get("max_id"), SocialApi.PAGE);
		});
		server.route("/show/info", r -> {
			User u = store.user(r.getInt("pid", -1));
			if (u == null || u.homepage.isEmpty()) {
				throw new ApiError(1501, "秀不存在");
			}
			return showJson(store, u, r.user);
		});
	}

	/** The show list's carousel: the three most liked shows; a slide's id is the show it opens. */
	static JSONArray carousel(Store store) {
		List<User> shows = shows(store);
		shows.sort(Comparator.comparingInt((User u) -> -store.count(store.praises, SHOW, u.id)));
		JSONArray slides = new JSONArray();
		for (User u : shows.subList(0, Math.min(3, shows.size()))) {
			slides.put(new JSONObject().put("id", u.id).put("nickname", u.nickname)
					.put("avatar", u.homepage.get(0).getJSONObject("avatar")));
		}
		return slides;
	}

	static List<User> shows(Store store) {
		List<User> shows = new ArrayList<User>();
		for (User u : store.users.values()) {
			if (!u.homepage.isEmpty()) {
				shows.add(u);
			}
		}
		shows.sort(Comparator.comparingInt((User u) -> -u.id));
		return shows;
	}

	/** A show as ConstructorListParser.parseShow reads it, seen by viewer; its photos are the owner's homepage. */
	static JSONObject showJson(Store store, User u, User viewer) {
		return new JSONObject().put("id", u.id).put("code", u.id).put("user", store.userJson(u, viewer, false))
				.put("cover", u.homepage.get(0).getJSONObject("avatar"))
				.put("praise", store.count(store.praises, SHOW, u.id))
				.put("followed", store.count(store.follows, SHOW, u.id))
				.put("c_count", store.commentsOn(SHOW, u.id))
				.put("is_praise", viewer != null && store.praises.contains(Store.key(SHOW, viewer.id, u.id)))
				.put("is_follow", viewer != null && store.follows.contains(Store.key(SHOW, viewer.id, u.id)));
	}
}
