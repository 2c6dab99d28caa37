// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.Store.User;

/**
 * Endpoints of editing my profile and account: nickname, brand, résumé, watermark, phone and
 * password (SMS codes as in AccountApi), feedback (kept and logged), and the app's current version
 * from the seed, whose file the server serves under /files/.
 */
final class SettingsApi {

	static void register(final ShowServer server) {
		final Store store = server.store;
		final List<JSONObject> advices = new ArrayList<JSONObject>();

		server.route("/user/update_nickname", r -> {
			User me = r.requireUser();
			if (r.get("nickname").trim().isEmpty()) {
				throw new ApiError(1301, "昵称不能为空");
			}
			me.nickname = r.get("nickname");
			return SocialApi.ok("修改成功");
		});
		server.route("/user/update_brand", r -> {
			r.requireUser().brand = r.get("brand");
			return SocialApi.ok("修改成功");
		});
		server.route("/user/update_intro", r -> {
			User me = r.requireUser();
			for (String key : new String[] { "edu", "win", "work", "other" }) {
				me.intro.put(key, r.get(key));
			}
			return SocialApi.ok("保存成功");
		});
		// the file is "watarmark"; data {url, width, height}
		server.route("/user/seal_upload", r -> {
			User me = r.requireUser();
			byte[] file = r.files.get("watarmark");
			if (file == null || file.length == 0) {
				throw new ApiError(1302, "请选择图片");
			}
			me.seal = store.saveFile(file);
			return store.photoJson(me.seal);
		});
		// a code to the logged-in user's own phone
		server.route("/sms/send_password_code", r -> {
			User me = r.requireUser();
			if (me.mobile.isEmpty()) {
				throw new ApiError(1303, "请先绑定手机号");
			}
			store.sendCode(me.mobile);
			return SocialApi.ok("验证码已发送");
		});
		server.route("/user/bind_phone", r -> {
			User me = r.requireUser();
			String mobile = r.get("mobile");
			AccountApi.checkMobile(mobile);
			User owner = store.userByMobile(mobile);
			if (owner != null && owner != me) {
				throw new ApiError(1006, "该手机号已注册");
			}
			checkCode(store, mobile, r.get("checkcode"));
			me.mobile = mobile;
			return SocialApi.ok("绑定成功");
		});
		server.route("/user/reset_password", r -> {
			String mobile = r.get("mobile");
			AccountApi.checkMobile(mobile);
			User u = store.userByMobile(mobile);
			if (u == null) {
				throw new ApiError(1304, "该手机号未注册");
			}
			setPassword(store, u, r);
			return SocialApi.ok("密码设置成功");
		});
		// mobile may be empty: the code went to the phone of the token's user
		server.route("/user/update_password", r -> {
			User me = r.requireUser();
			if (!r.get("mobile").isEmpty() && !r.get("mobile").equals(me.mobile)) {
				throw new ApiError(1305, "手机号与账号不符");
			}
			setPassword(store, me, r);
			return SocialApi.ok("密码修改成功");
		});
		server.route("/advice/submit", r -> {
			String content = r.get("content");
			if (content.trim().isEmpty()) {
				throw new ApiError(1306, "请输入反馈内容");
			}
			int uid = r.user != null ? r.user.id : r.getInt("uid", 0);
			advices.add(new JSONObject().put("uid", uid).put("content", content).put("ctime", System.currentTimeMillis() / 1000));
			server.log("advice from user " + uid + ": " + content);
			return SocialApi.ok("感谢您的反馈");
		});

		// the seed's current version; its file is a small package made here and served by GET
		final JSONObject version = store.seed.optJSONObject("app_version");
		if (version != null) {
			store.files.put(version.getString("file"), packageFile(version));
		}
		server.route("/app/check_update", r -> {
			if (version == null) {
				throw new ApiError(1307, "暂无版本信息");
			}
			return new JSONObject().put("update", version.optInt("update")).put("newversion", version.opt("newversion"))
					.put("url", store.fileUrl(version.getString("file"))).put("title", version.optString("title"));
		});
	}

	private static void checkCode(Store store, String mobile, String code) throws ApiError {
		if (!store.checkCode(mobile, code)) {
			throw new ApiError(1007, "验证码错误");
		}
	}

	private static void setPassword(Store store, User u, ShowServer.Request r) throws ApiError {
		if (r.get("password").isEmpty()) {
			throw new ApiError(1005, "请输入密码");
		}
		checkCode(store, u.mobile, r.get("checkcode"));
		u.password = r.get("password");
	}

	// a zip (as a package is) holding the version it stands for
	private static byte[] packageFile(JSONObject version) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("version.txt"));
			zip.write(("version " + version.opt("newversion") + "\n").getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}
}
