// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.Store.User;

/**
 * Accounts: SMS codes (written to the log), phone check, register, login with a phone or with
 * QQ / WeChat, logout, the account model and the identity confirmation; and the WeChat OAuth
 * host's two calls (access_token, userinfo), which the app reaches through ApiUrls.WEIXIN_HOST.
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
		server.route("/user/login", r -> {
			User u = store.userByMobile(r.get("mobile"));
			if (u == null || !u.password.equals(r.get("password"))) {
				throw new ApiError(1004, "手机号或密码错误");
			}
			return login(store, u, false);
		});
		// a new phone account; with the token of a QQ / WeChat account, that account's phone and password
		server.route("/user/register", r -> {
			String mobile = r.get("mobile");
			checkMobile(mobile);
			if (r.get("password").isEmpty()) {
				throw new ApiError(1005, "请输入密码");
			}
			User owner = store.userByMobile(mobile);
			if (owner != null && owner != r.user) {
				throw new ApiError(1006, "该手机号已注册");
			}
			if (!store.checkCode(mobile, r.get("checkcode"))) {
				throw new ApiError(1007, "验证码错误");
			}
			if (r.user != null) {
				r.user.mobile = mobile;
				r.user.password = r.get("password");
				return myself(store, r.user, r.get("token"));
			}
			return login(store, store.addUser(mobile, r.get("password")), true);
		});
		// type 0 QQ, 1 WeChat; the account of that openid, made on its first login
		server.route("/user/other_login", r -> {
			String openid = r.get("openid");
			if (openid.isEmpty()) {
				throw new ApiError(1008, "登录失败");
			}
			boolean qq = r.getInt("type", 0) == 0;
			for (User u : store.users.values()) {
				if (openid.equals(qq ? u.qqOpenId : u.wxOpenId)) {
					return login(store, u, false);
				}
			}
			User u = store.addUser("", "");
			if (!r.get("nickname").isEmpty()) {
				u.nickname = r.get("nickname");
			}
			// QQ's profile, as the app hands it on, gives the new account its picture
			String figure = r.get("info").isEmpty() ? "" : new JSONObject(r.get("info")).optString("figureurl");
			if (!figure.isEmpty()) {
				u.avatar = new Store.Photo(figure, 100, 100);
			}
			if (qq) {
				u.qqOpenId = openid;
			} else {
				u.wxOpenId = openid;
			}
			return login(store, u, true);
		});
		server.route("/user/logout", r -> {
			store.dropToken(r.get("token"));
			return SocialApi.ok("已退出");
		});
		// uid, type (1 designer), time, sig = MD5(uid + type + time + secret)
		server.route("/user/set_model", r -> {
			User u = r.requireUser();
			Sig.check(r, r.get("uid") + r.get("type") + r.get("time") + Store.API_SECRET);
			u.model = r.getInt("type", 0);
			return SocialApi.ok("设置成功");
		});
		server.route("/user/confirm_info", r -> confirmation(store, r.requireUser()));
		server.route("/user/confirm", r -> {
			User u = r.requireUser();
			for (String key : new String[] { "uname", "company", "university" }) {
				if (r.get(key).trim().isEmpty()) {
					throw new ApiError(1009, "请填写完整的认证信息");
				}
				u.confirm.put(key, r.get(key));
			}
			u.confirm.put("age", r.getInt("age", 0));
			u.confirm.put("sex", r.getInt("sex", 0));
			if (r.files.containsKey("work_pic")) {
				u.confirm.put("work_pic", store.saveFile(r.files.get("work_pic")));
			}
			u.level = 1;
			return confirmation(store, u);
		});

		// WeChat OAuth: the code is "<account>.<random>"; an account always has the same openid
		server.rawRoute("/sns/oauth2/access_token", r -> {
			String code = r.get("code");
			if (code.indexOf('.') <= 0) {
				throw new ApiError(40029, "invalid code");
			}
			String openid = "o" + Sig.md5(code.substring(0, code.indexOf('.'))).substring(0, 16).toLowerCase();
			return new JSONObject().put("openid", openid).put("access_token", Sig.md5(code)).put("expires_in", 7200);
		});
		server.rawRoute("/sns/userinfo", r -> new JSONObject().put("openid", r.get("openid"))
				.put("nickname", "微信用户" + r.get("openid").substring(Math.max(0, r.get("openid").length() - 4))));
	}

	static void checkMobile(String mobile) throws ApiError {
		if (!mobile.matches("1\\d{10}")) {
			throw new ApiError(1002, "手机号码格式不正确");
		}
	}

	static JSONObject login(Store store, User u, boolean created) {
		u.firstLogin = created;
		return myself(store, u, store.issueToken(u));
	}

	/** What parseMyself reads after a login: data {user, token, is_first}. */
	static JSONObject myself(Store store, User u, String token) {
		JSONObject user = new JSONObject().put("id", u.id).put("nickname", u.nickname).put("mobile", u.mobile)
				.put("type", u.model).put("brand", u.brand).put("is_certify", u.level).put("avatar", store.photoJson(u.avatar));
		return new JSONObject().put("user", user).put("token", token).put("is_first", u.firstLogin);
	}

	// GET_USER_INFO / CONFIRM_USER_INFO: data.data {uname, company, university, age, sex, work_pic}
	static JSONObject confirmation(Store store, User u) {
		JSONObject data = new JSONObject();
		for (String key : new String[] { "uname", "company", "university" }) {
			data.put(key, u.confirm.containsKey(key) ? u.confirm.get(key) : "");
		}
		data.put("age", u.confirm.containsKey("age") ? u.confirm.get("age") : 0);
		data.put("sex", u.confirm.containsKey("sex") ? u.confirm.get("sex") : 0);
		data.put("work_pic", store.photoJson((Store.Photo) u.confirm.get("work_pic")));
		return new JSONObject().put("data", data);
	}

}
