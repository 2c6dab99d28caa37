// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.Store.User;

/**
 * Endpoints of news: the seeded news and their carousel; reads are kept in views and favourites
 * in praises (type 2), and the counts come from them.
 */
final class NewsApi {

	static final int NEWS = 2;

	static void register(final ShowServer server) {
		final Store store = server.store;

		// the app opens a slide's id as a news id: a slide's id is the news item it shows
		server.route("/news/carousel", r -> store.carousel("news"));
		// newest first
		server.route("/news/list", r -> {
			List<JSONObject> items = new ArrayList<JSONObject>();
			JSONArray news = store.seed.optJSONArray("news");
			for (int i = 0; news != null && i < news.length(); i++) {
				items.add(newsJson(server, news.getJSONObject(i), r.user));
			}
			items.sort((a, b) -> Long.compare(b.optLong("inputtime"), a.optLong("inputtime")));
			return Store.page(items, r.get("max_id"), SocialApi.PAGE);
		});
		// each read is counted
		server.route("/news/info", r -> {
			JSONObject item = find(store, r.getInt("id", -1));
			store.views.add(Store.key(NEWS, r.user == null ? 0 : r.user.id, item.getInt("id")));
			return newsJson(server, item, r.user);
		});
	}

	static JSONObject find(Store store, int id) throws ApiError {
		JSONArray news = store.seed.optJSONArray("news");
		for (int i = 0; news != null && i < news.length(); i++) {
			if (news.getJSONObject(i).optInt("id") == id) {
				return news.getJSONObject(i);
			}
		}
		throw new ApiError(1001, "资讯不存在");
	}

	/** A news item as parseNews reads it, seen by viewer; its pages are made absolute on this server. */
	static JSONObject newsJson(ShowServer server, JSONObject n, User viewer) {
		Store store = server.store;
		int id = n.getInt("id");
		String page = server.baseUrl() + n.optString("content");
		int reads = 0;
		for (String v : store.views) {
			if (v.startsWith(NEWS + ":") && v.endsWith(":" + id)) {
				reads++;
			}
		}
		JSONArray images = new JSONArray();
		JSONArray seeded = n.optJSONArray("images");
		for (int i = 0; seeded != null && i < seeded.length(); i++) {
			JSONObject image = seeded.getJSONObject(i);
			images.put(store.photoJson(Store.seedPhoto(image)).put("alt", image.optString("alt")));
		}
		return new JSONObject().put("id", id).put("nuid", n.optString("nuid")).put("title", n.optString("title"))
				.put("description", n.optString("description")).put("copyfrom", n.optString("copyfrom"))
				.put("inputtime", n.optLong("inputtime")).put("thumb", store.photoJson(Store.seedPhoto(n.optJSONObject("thumb"))))
				.put("content", page).put("subtitle", page).put("images", images).put("readnum", reads)
				.put("praisenum", store.count(store.praises, NEWS, id))
				.put("is_praise", viewer != null && store.praises.contains(Store.key(NEWS, viewer.id, id)));
	}
}
