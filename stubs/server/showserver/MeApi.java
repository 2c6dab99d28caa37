// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.Store.Photo;
import showserver.Store.Product;
import showserver.Store.User;

/**
 * Endpoints of the "me" tab: my details, my avatar and cover, my medals, removing my products.
 */
final class MeApi {

	static void register(final ShowServer server) {
		final Store store = server.store;

		// as fillMyself reads it: "follows" is whom I follow, "followeds" who follows me
		server.route("/user/my_info", r -> {
			User me = r.requireUser();
			JSONObject base = new JSONObject().put("id", me.id).put("type", me.model).put("brand", me.brand)
					.put("uuid", me.uuid).put("is_certify", me.level).put("nickname", me.nickname)
					.put("follows", store.to(store.follows, 0, me.id).size()).put("mobile", me.mobile)
					.put("point", me.point).put("intro", new JSONObject(me.intro)).put("level", me.level)
					.put("fcode", me.fcode).put("level_readable", store.levelReadable(me)).put("model", me.model)
					.put("avatar", store.photoJson(me.avatar)).put("bg_avatar", store.photoJson(me.cover));
			JSONObject other = new JSONObject().put("followeds", store.count(store.follows, 0, me.id))
					.put("p_count", store.products(me.id)).put("messages", store.unread(me.id))
					.put("homepage", new JSONArray(me.homepage));
			return new JSONObject().put("base", base).put("other", other);
		});
		// type 0 the avatar, 1 the cover; the file is "avatar"
		server.route("/user/upload_avatar", r -> {
			User me = r.requireUser();
			byte[] file = r.files.get("avatar");
			if (file == null || file.length == 0) {
				throw new ApiError(1201, "请选择图片");
			}
			Photo photo = store.saveFile(file);
			if (r.getInt("type", 0) == 1) {
				me.cover = photo;
			} else {
				me.avatar = photo;
			}
			return store.photoJson(photo);
		});
		// the seed's medals that uid has earned: a medal needs need_praises likes on the user and their products
		server.route("/medal/list", r -> {
			User u = store.user(r.getInt("uid", -1));
			if (u == null) {
				throw new ApiError(1101, "用户不存在");
			}
			int praises = store.count(store.praises, 0, u.id);
			for (Product p : store.products.values()) {
				if (p.uid == u.id) {
					praises += store.count(store.praises, 1, p.id);
				}
			}
			JSONArray medals = new JSONArray();
			JSONArray seed = store.seed.optJSONArray("medals");
			for (int i = 0; seed != null && i < seed.length(); i++) {
				JSONObject m = seed.getJSONObject(i);
				if (praises >= m.optInt("need_praises")) {
					JSONArray images = new JSONArray();
					for (int j = 0; j < m.getJSONArray("image").length(); j++) {
						images.put(store.photoJson(Store.seedPhoto(m.getJSONArray("image").getJSONObject(j))));
					}
					medals.put(new JSONObject().put("id", m.getInt("id")).put("name", m.optString("name"))
							.put("description", m.optString("description")).put("type", m.optInt("type")).put("status", 1)
							.put("image", images));
				}
			}
			return medals;
		});
		// pids "5,9": all of them mine, or nothing is removed
		server.route("/product/remove", r -> {
			User me = r.requireUser();
			List<Integer> pids = SocialApi.ids(r.get("pids"));
			for (int pid : pids) {
				Product p = store.products.get(pid);
				if (p == null || p.uid != me.id) {
					throw new ApiError(1301, "只能删除自己的单品");
				}
			}
			for (int pid : pids) {
				store.products.remove(pid);
			}
			return SocialApi.ok("已删除");
		});
	}
}
