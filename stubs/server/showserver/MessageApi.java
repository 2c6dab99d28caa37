// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.util.ArrayList;

import org.json.JSONObject;

import showserver.Store.User;

/**
 * Endpoints of messages, and what the push service would deliver for them: each new message
 * becomes a notification in the outbox of every device bound to its user.
 */
final class MessageApi {

	static void register(final ShowServer server) {
		final Store store = server.store;

		// my messages, newest first; the first page read marks them all read
		server.route("/message/list", r -> {
			User me = r.requireUser();
			JSONObject page = new JSONObject(Store.page(store.messages.getOrDefault(me.id, new ArrayList<JSONObject>()),
					r.get("max_id"), SocialApi.PAGE).toString());
			if (r.getInt("max_id", 0) == 0) {
				for (JSONObject m : store.messages.getOrDefault(me.id, new ArrayList<JSONObject>())) {
					m.put("status", 1);
				}
			}
			return page;
		});
	}

	/** The notification the push service would show for message m on the devices of user to. */
	static void push(Store store, int to, JSONObject m) {
		for (JSONObject device : store.devices.values()) {
			if (device.optInt("uid") == to) {
				device.append("outbox", new JSONObject().put("title", "新消息").put("description", m.getString("title"))
						.put("custom_content", new JSONObject().put("id", m.getInt("id")).toString()));
			}
		}
	}
}
