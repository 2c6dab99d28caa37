// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.ShowServer.Request;
import showserver.Store.Comment;
import showserver.Store.User;

/**
 * Praises (likes, favourites, votes), follows (subscriptions), views and comments, each by type:
 * 0 a user, 1 a product or a show (ShowApi), 2 a news item. Who did what to whom is kept, and the lists and counts are
 * computed from it; the user acted upon gets a message.
 */
final class SocialApi {

	static final int PAGE = 20;

	static void register(final ShowServer server) {
		final Store store = server.store;

		server.route("/praise/add", r -> {
			User me = r.requireUser();
			int type = r.getInt("type", 0);
			int target = r.getInt("pid", -1);
			store.praises.add(Store.key(type, me.id, target));
			notify(store, me, type, target, "赞了你");
			return ok("已赞");
		});
		server.route("/praise/cancel", r -> {
			User me = r.requireUser();
			store.praises.remove(Store.key(r.getInt("type", 0), me.id, r.getInt("pid", -1)));
			return ok("已取消");
		});
		server.route("/follow/add", r -> {
			User me = r.requireUser();
			int type = r.getInt("type", 0);
			for (int target : ids(r.get("fuid"))) {
				store.follows.add(Store.key(type, me.id, target));
				notify(store, me, type, target, "关注了你");
			}
			return ok("已关注");
		});
		server.route("/follow/cancel", r -> {
			User me = r.requireUser();
			int type = r.getInt("type", 0);
			for (int target : ids(r.get("fuid"))) {
				store.follows.remove(Store.key(type, me.id, target));
			}
			return ok("已取消关注");
		});
		server.route("/comment/add", r -> {
			User me = r.requireUser();
			if (r.get("content").trim().isEmpty()) {
				throw new ApiError(1001, "评论内容不能为空");
			}
			Comment c = new Comment();
			c.id = store.nextId();
			c.type = r.getInt("type", 0);
			c.fid = r.getInt("fid", -1);
			c.uid = me.id;
			c.content = r.get("content");
			c.ctime = System.currentTimeMillis() / 1000;
			store.comments.add(c);
			notify(store, me, c.type, c.fid, "评论了你：" + c.content);
			return commentJson(store, c, me);
		});
		server.route("/comment/list", r -> {
			int type = r.getInt("type", 0);
			int fid = r.getInt("fid", -1);
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (int i = store.comments.size() - 1; i >= 0; i--) {
				Comment c = store.comments.get(i);
				if (c.type == type && c.fid == fid) {
					items.add(commentJson(store, c, r.user));
				}
			}
			return Store.page(items, r.get("max_id"), PAGE);
		});
		// both readers of the likers parse them as single users ("avatar" the avatar)
		server.route("/interact/good_list", r -> users(store, store.from(store.praises, r.getInt("type", 0), r.getInt("pid", -1)), r, false));
		server.route("/interact/look_list", r -> {
			List<Integer> viewers = new ArrayList<Integer>();
			String suffix = ":" + r.getInt("uid", -1);
			String prefix = r.getInt("type", 0) + ":";
			for (int i = store.views.size() - 1; i >= 0; i--) {
				String k = store.views.get(i);
				if (k.startsWith(prefix) && k.endsWith(suffix)) {
					int viewer = Integer.parseInt(k.split(":")[1]);
					if (!viewers.contains(viewer)) {
						viewers.add(viewer);
					}
				}
			}
			return users(store, viewers, r);
		});
		// fans: of `id`, else of `uid`, else of me; follows: of `id`, else mine
		server.route("/user/fans", r -> {
			int of = r.getInt("id", r.getInt("uid", r.user == null ? -1 : r.user.id));
			return users(store, store.from(store.follows, 0, of), r);
		});
		server.route("/user/follows", r -> {
			int of = r.params.containsKey("id") ? r.getInt("id", -1) : r.requireUser().id;
			return users(store, store.to(store.follows, 0, of), r);
		});
	}

	/** A successful call with nothing to return but a message: the envelope's status_desc. */
	static ShowServer.Reply ok(String message) {
		return new ShowServer.Reply(message, null);
	}

	static List<Integer> ids(String list) {
		List<Integer> ids = new ArrayList<Integer>();
		for (String id : list.split(",")) {
			try {
				ids.add(Integer.parseInt(id.trim()));
			} catch (NumberFormatException e) {
				// skipped
			}
		}
		return ids;
	}

	static JSONObject users(Store store, List<Integer> ids, Request r) {
		return users(store, ids, r, true);
	}

	static JSONObject users(Store store, List<Integer> ids, Request r, boolean inList) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		List<Integer> sorted = new ArrayList<Integer>(ids);
		Collections.sort(sorted);
		for (int id : sorted) {
			User u = store.user(id);
			if (u != null) {
				items.add(store.userJson(u, r.user, inList));
			}
		}
		return Store.page(items, r.get("max_id"), PAGE);
	}

	static JSONObject commentJson(Store store, Comment c, User viewer) {
		JSONObject json = new JSONObject().put("id", c.id).put("type", c.type).put("uid", c.uid)
				.put("content", c.content).put("ctime", c.ctime);
		User author = store.user(c.uid);
		if (author != null) {
			json.put("user", store.userJson(author, viewer, false));
		}
		return json;
	}

	// the owner of what was acted upon (a user, or a product's owner) hears of it
	static void notify(Store store, User from, int type, int target, String what) {
		int owner = type == 0 ? target : type == 1 && store.products.containsKey(target) ? store.products.get(target).uid : -1;
		if (owner > 0 && owner != from.id) {
			store.message(owner, from, type, target, from.nickname + what);
		}
	}
}
