// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import org.json.JSONObject;

/**
 * Share reports, push bindings and what seed.json holds.
 */
final class ContentApi {

	static void register(final ShowServer server) {
		final Store store = server.store;

		// fid, what, where, time, sig = MD5(fid + time + salt), upper-case hex; no token comes with it
		server.route("/share/report", r -> {
			Sig.check(r, r.get("fid") + r.get("time") + Store.SHARE_SALT);
			store.shares.add(new JSONObject().put("fid", r.getInt("fid", -1)).put("what", r.getInt("what", -1))
					.put("where", r.getInt("where", -1)));
			return null;
		});
		// the device of a push binding belongs to the user whose token comes with it, or to no one
		server.route("/push/bind", r -> {
			String device = r.get("device_id");
			if (r.getInt("bind", 0) == 1 && !device.isEmpty()) {
				store.devices.put(device, new JSONObject().put("device_id", device).put("appid", r.get("appid"))
						.put("user_id", r.get("user_id")).put("uid", r.user == null ? -1 : r.user.id));
			} else if (r.getInt("bind", 0) == 0) {
				store.devices.values().removeIf(d -> r.user != null && d.optInt("uid") == r.user.id);
			}
			return null;
		});
	}
}
