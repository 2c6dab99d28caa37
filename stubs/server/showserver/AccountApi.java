package showserver;

import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.ShowServer.Request;
import showserver.Store.User;

/**
 * Accounts: SMS codes (written to the log), phone check, register, login, logout, and the
 * profile a user edits.
 */
final class AccountApi {

	static void register(final ShowServer server) {
		final Store store = server.store;

		// mobile, time, sig = MD5(mobile + time + secret)
		server.route("/sms/send_code", r -> {
			String mobile = r.get("mobile");
			Sig.check(r, mobile + r.get("time") + Store.API_SECRET);
			checkMobile(mobile);
			store.sendCode(mobile);
			return SocialApi.ok("验证码已发送");
		});
		server.route("/user/check_mobile", r -> {
			String mobile = r.get("mobile");
			checkMobile(mobile);
			return new JSONObject().put("mobile", store.userByMobile(mobile) == null ? "" : mobile);
		});
		server.route("/user/logout", r -> {
			store.dropToken(r.get("token"));
			return SocialApi.ok("已退出");
		});
	}

	static void checkMobile(String mobile) throws ApiError {
		if (!mobile.matches("1\\d{10}")) {
			throw new ApiError(1002, "手机号码格式不正确");
		}
	}

	/** What parseMyself reads after a login: data {user, token, is_first}. */
	static JSONObject myself(Store store, User u, String token) {
		JSONObject user = new JSONObject().put("id", u.id).put("nickname", u.nickname).put("mobile", u.mobile)
				.put("type", u.model).put("brand", u.brand).put("is_certify", u.level).put("avatar", store.photoJson(u.avatar));
		return new JSONObject().put("user", user).put("token", token).put("is_first", u.firstLogin);
	}

	static User requireUser(Request r) throws ApiError {
		return r.requireUser();
	}
}
