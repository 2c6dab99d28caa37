// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The replacement server's state, in memory: users and their tokens, relations (follows, praises,
 * views, comments), products, orders, messages, shares and uploaded files, plus what seed.json
 * gives (carousels, the event, news, medals, pages, the customer-service id, the app version).
 */
public final class Store {

	/** The two secrets the app signs with. */
	public static final String API_SECRET = "YOUR_API_SIGN_SECRET";
	public static final String SHARE_SALT = "YOUR_SHARE_SIG_SALT";

	/** An image kept by the server; its url is made from the server's address. */
	public static final class Photo {
		public final String file;
		public final int width;
		public final int height;

		public Photo(String file, int width, int height) {
			this.file = file;
			this.width = width;
			this.height = height;
		}
	}

	public static final class User {
		public int id;
		public String uuid = UUID.randomUUID().toString();
		public String mobile = "";
		public String password = "";
		public String nickname = "";
		public String brand = "";
		public int model;
		public int level = 3;
		public Photo avatar;
		public Photo cover;
		public Photo seal;
		public String fcode = "";
		public int point;
		public final Map<String, String> intro = new HashMap<String, String>();
		public final Map<String, Object> confirm = new HashMap<String, Object>();
		public final List<JSONObject> homepage = new ArrayList<JSONObject>();
		public String qqOpenId;
		public String wxOpenId;
		public int eventType;
		public boolean firstLogin = true;
	}

	public static final class Product {
		public int id;
		public String puid = UUID.randomUUID().toString().substring(0, 8);
		public int uid;
		public String title = "";
		public String desc = "";
		public String price = "";
		public int mprice;
		public int category = 1;
		public String scene = "";
		public final List<Photo> pictures = new ArrayList<Photo>();
		public long time = System.currentTimeMillis() / 1000;
		public int sale = 1;
		/** Units sold: the order path raises it; the buy list sorts by it. */
		public int sales;
	}

	public static final class Comment {
		public int id;
		public int type;
		public int fid;
		public int uid;
		public String content;
		public long ctime;
	}

	ShowServer server;
	public JSONObject seed = new JSONObject();
	public final Map<Integer, User> users = new HashMap<Integer, User>();
	public final Map<Integer, Product> products = new HashMap<Integer, Product>();
	final Map<String, Integer> tokens = new HashMap<String, Integer>();
	final Map<String, String> smsCodes = new HashMap<String, String>();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/** "type:from:to" for follows and praises, "type:viewer:subject" for views. */
	public final Set<String> follows = new HashSet<String>();
	public final Set<String> praises = new HashSet<String>();
	public final List<String> views = new ArrayList<String>();
	public final List<Comment> comments = new ArrayList<Comment>();
	public final List<JSONObject> shares = new ArrayList<JSONObject>();
	public final Map<String, JSONObject> devices = new HashMap<String, JSONObject>();
	/** Each user's messages, newest first; status 0 = unread. */
	public final Map<Integer, List<JSONObject>> messages = new HashMap<Integer, List<JSONObject>>();
	private int nextId = 1;

	/** A store seeded from seed.json (property show.server.seed, default stubs/server/seed.json). */
	public static Store seeded() throws IOException {
		Store store = new Store();
		String path = System.getProperty("show.server.seed", "stubs/server/seed.json");
		store.seed = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
		return store;
	}

	public int nextId() {
		return nextId++;
	}

	// ---- users and tokens

	public User addUser(String mobile, String password) {
		User user = new User();
		user.id = nextId();
		user.mobile = mobile;
		user.password = password;
		user.nickname = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + user.id;
		user.fcode = Integer.toString(100000 + user.id * 7919 % 900000);
		users.put(user.id, user);
		return user;
	}

	public User userByMobile(String mobile) {
		for (User user : users.values()) {
			if (mobile.equals(user.mobile)) {
				return user;
			}
		}
		return null;
	}

	public User user(int id) {
		return users.get(id);
	}

	public String issueToken(User user) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, user.id);
		return token;
	}

	public void dropToken(String token) {
		tokens.remove(token);
	}

	User userByToken(String token) {
		Integer id = token == null ? null : tokens.get(token);
		return id == null ? null : users.get(id);
	}

	// ---- SMS codes: made here, written to the log (the SMS gateway is a stand-in)

	public String sendCode(String mobile) {
		String code = String.format("%04d", new java.util.Random().nextInt(10000));
		smsCodes.put(mobile, code);
		server.log("sms to " + mobile + ": code " + code);
		return code;
	}

	/** True once for the right code: a code is used up when it matches. */
	public boolean checkCode(String mobile, String code) {
		boolean ok = code != null && code.equals(smsCodes.get(mobile));
		if (ok) {
			smsCodes.remove(mobile);
		}
		return ok;
	}

	// ---- messages: what other users did to a user

	public JSONObject message(int to, User from, int type, int target, String title) {
		JSONObject m = new JSONObject().put("id", nextId()).put("avatar", photoJson(from.avatar)).put("fid", from.id)
				.put("tid", target).put("type", type).put("status", 0).put("ctime", System.currentTimeMillis() / 1000)
				.put("title", title).put("body", title);
		messages.computeIfAbsent(to, k -> new ArrayList<JSONObject>()).add(0, m);
		server.log("message to user " + to + ": " + title);
		MessageApi.push(this, to, m);
		return m;
	}

	public int unread(int uid) {
		int n = 0;
		for (JSONObject m : messages.getOrDefault(uid, new ArrayList<JSONObject>())) {
			if (m.optInt("status") == 0) {
				n++;
			}
		}
		return n;
	}

	// ---- relations

	public static String key(int type, int from, int to) {
		return type + ":" + from + ":" + to;
	}

	public int count(Set<String> relation, int type, int to) {
		int n = 0;
		for (String k : relation) {
			if (k.startsWith(type + ":") && k.endsWith(":" + to)) {
				n++;
			}
		}
		return n;
	}

	public List<Integer> from(Set<String> relation, int type, int to) {
		List<Integer> ids = new ArrayList<Integer>();
		for (String k : relation) {
			String[] parts = k.split(":");
			if (Integer.parseInt(parts[0]) == type && Integer.parseInt(parts[2]) == to) {
				ids.add(Integer.parseInt(parts[1]));
			}
		}
		return ids;
	}

	public List<Integer> to(Set<String> relation, int type, int from) {
		List<Integer> ids = new ArrayList<Integer>();
		for (String k : relation) {
			String[] parts = k.split(":");
			if (Integer.parseInt(parts[0]) == type && Integer.parseInt(parts[1]) == from) {
				ids.add(Integer.parseInt(parts[2]));
			}
		}
		return ids;
	}

	// ---- files: uploads kept, seeded images drawn as plain placeholders

	public Photo saveFile(byte[] data) {
		String name = "u" + nextId() + ".jpg";
		files.put(name, data);
		int[] size = imageSize(data);
		return new Photo(name, size[0], size[1]);
	}

	byte[] file(String name) {
		byte[] data = files.get(name);
		if (data == null && name.startsWith("seed-")) {
			data = placeholderPng(name);
		}
		return data;
	}

	String page(String name) {
		JSONObject pages = seed.optJSONObject("pages");
		return pages == null ? null : pages.optString(name, null);
	}

	public String fileUrl(String name) {
		return server.baseUrl() + "/files/" + name;
	}

	public JSONObject photoJson(Photo photo) {
		JSONObject json = new JSONObject();
		if (photo != null) {
			json.put("url", photo.file.startsWith("http") ? photo.file : fileUrl(photo.file));
			json.put("width", photo.width).put("height", photo.height);
		}
		return json;
	}

	/**
	 * The seeded carousel of a section as parseCarouselList reads it: a slide opens its targetId
	 * (types 1-3: user, product, news) or its page (4); "nickname" is the caption and "avatar" the
	 * image.
	 */
	public JSONArray carousel(String section) {
		JSONArray slides = new JSONArray();
		JSONArray seeded = seed.optJSONObject("carousels").optJSONArray(section);
		for (int i = 0; seeded != null && i < seeded.length(); i++) {
			JSONObject s = seeded.getJSONObject(i);
			slides.put(new JSONObject().put("id", s.optInt("targetId", s.optInt("id"))).put("type", s.optInt("type"))
					.put("url", s.has("data") ? server.baseUrl() + s.optString("data") : "")
					.put("nickname", s.optString("description"))
					.put("avatar", photoJson(seedPhoto(s.optJSONObject("image")))));
		}
		return slides;
	}

	/** A seed image {file, width, height} as a Photo. */
	public static Photo seedPhoto(JSONObject json) {
		return json == null ? null : new Photo(json.optString("file"), json.optInt("width", 640), json.optInt("height", 640));
	}

	// width and height of a PNG or JPEG, 0 x 0 when unknown
	static int[] imageSize(byte[] d) {
		if (d.length > 24 && (d[0] & 0xff) == 0x89 && d[1] == 'P') {
			return new int[] { readInt(d, 16), readInt(d, 20) };
		}
		for (int i = 2; i + 9 < d.length;) {
			if ((d[i] & 0xff) != 0xff) {
				break;
			}
			int marker = d[i + 1] & 0xff;
			int length = ((d[i + 2] & 0xff) << 8) | (d[i + 3] & 0xff);
			if (marker >= 0xc0 && marker <= 0xc3) {
				return new int[] { ((d[i + 7] & 0xff) << 8) | (d[i + 8] & 0xff), ((d[i + 5] & 0xff) << 8) | (d[i + 6] & 0xff) };
			}
			i += 2 + length;
		}
		return new int[] { 0, 0 };
	}

	private static int readInt(byte[] d, int at) {
		return ((d[at] & 0xff) << 24) | ((d[at + 1] & 0xff) << 16) | ((d[at + 2] & 0xff) << 8) | (d[at + 3] & 0xff);
	}

	// a 64 x 64 PNG of one colour taken from the name
	static byte[] placeholderPng(String name) {
		int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
		int size = 64;
		byte[] raw = new byte[size * (size * 3 + 1)];
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				int at = y * (size * 3 + 1) + 1 + x * 3;
				raw[at] = (byte) (rgb >> 16);
				raw[at + 1] = (byte) (rgb >> 8);
				raw[at + 2] = (byte) rgb;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		while (!deflater.finished()) {
			zipped.write(buffer, 0, deflater.deflate(buffer));
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 }, 0, 8);
		byte[] header = { 0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0 };
		chunk(png, "IHDR", header);
		chunk(png, "IDAT", zipped.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
		writeInt(out, data.length);
		out.write(t, 0, 4);
		out.write(data, 0, data.length);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}

	// ---- JSON the app's parsers read (adapter/JsonParser)

	/**
	 * A user as parseUserInfo reads it, seen by viewer (null when not logged in). In lists the
	 * app reads "image" as the avatar and "avatar" as the cover (parseUserInfoList), elsewhere
	 * the other way round; "base.avatar" is always the avatar.
	 */
	public JSONObject userJson(User u, User viewer, boolean inList) {
		JSONObject json = new JSONObject();
		int likes = count(praises, 0, u.id);
		int fans = count(follows, 0, u.id);
		boolean liked = viewer != null && praises.contains(key(0, viewer.id, u.id));
		boolean followed = viewer != null && follows.contains(key(0, viewer.id, u.id));
		// a phone number is shown to its owner only
		String nickname2 = viewer == u ? u.mobile : "";
		json.put("id", u.id).put("uuid", u.uuid).put("nickname", u.nickname).put("nickname2", nickname2);
		json.put("level_readable", levelReadable(u)).put("type", u.model);
		json.put("is_praise", liked ? 1 : 0).put("tops", likes).put("is_follow", followed ? 1 : 0).put("followeds", fans);
		json.put("rank", "");
		json.put(inList ? "image" : "avatar", photoJson(u.avatar));
		json.put(inList ? "avatar" : "image", photoJson(u.cover));
		json.put("bg_avatar", photoJson(u.cover));

		JSONObject base = new JSONObject();
		base.put("id", u.id).put("type", u.model).put("uuid", u.uuid).put("nickname", u.nickname).put("nickname2", nickname2);
		base.put("brand", u.brand).put("level_readable", levelReadable(u)).put("avatar", photoJson(u.avatar));
		base.put("bg_avatar", photoJson(u.cover)).put("intro", new JSONObject(u.intro)).put("follows", to(follows, 0, u.id).size());
		json.put("base", base);

		JSONObject other = new JSONObject();
		other.put("is_praise", liked).put("is_follow", followed).put("tops", likes).put("followeds", fans);
		other.put("p_count", products(u.id)).put("c_count", commentsOn(0, u.id));
		other.put("homepage", new JSONArray(u.homepage));
		json.put("other", other);
		return json;
	}

	/**
	 * A product as parseProduct reads it, seen by viewer: is_praise = viewer's favourite
	 * (praise, type 1), is_follow = viewer's like (follow, type 1), followed = views, praise =
	 * favourites, c_count = comments.
	 */
	public JSONObject productJson(Product p, User viewer) {
		JSONObject json = new JSONObject().put("id", p.id).put("uid", p.uid).put("puid", p.puid).put("title", p.title)
				.put("desc", p.desc).put("price", p.price).put("mprice", p.mprice).put("category", p.category)
				.put("scene", p.scene).put("time", p.time).put("is_sale", p.sale);
		json.put("is_praise", viewer != null && praises.contains(key(1, viewer.id, p.id)));
		json.put("is_follow", viewer != null && follows.contains(key(1, viewer.id, p.id)));
		int looks = 0;
		for (String v : views) {
			if (v.startsWith("1:") && v.endsWith(":" + p.id)) {
				looks++;
			}
		}
		json.put("followed", looks).put("praise", count(praises, 1, p.id)).put("c_count", commentsOn(1, p.id));
		JSONArray pictures = new JSONArray();
		for (Photo photo : p.pictures) {
			pictures.put(photoJson(photo));
		}
		json.put("pictures", pictures);
		if (!p.pictures.isEmpty()) {
			json.put("image", photoJson(p.pictures.get(0)));
		}
		JSONArray praiseList = new JSONArray();
		for (int uid : from(praises, 1, p.id)) {
			User u = user(uid);
			if (u != null) {
				praiseList.put(new JSONObject().put("id", u.id).put("nickname", u.nickname).put("avatar", photoJson(u.avatar)));
			}
		}
		json.put("praise_list", praiseList);
		User owner = user(p.uid);
		if (owner != null) {
			json.put("user", userJson(owner, viewer, false));
		}
		return json;
	}

	public String levelReadable(User u) {
		return u.level == 1 ? "认证设计师" : u.level == 2 ? "认证品牌" : u.model == 1 ? "设计师" : "普通用户";
	}

	public int products(int uid) {
		int n = 0;
		for (Product p : products.values()) {
			if (p.uid == uid) {
				n++;
			}
		}
		return n;
	}

	public int commentsOn(int type, int fid) {
		int n = 0;
		for (Comment c : comments) {
			if (c.type == type && c.fid == fid) {
				n++;
			}
		}
		return n;
	}

	// ---- paging: max_id is the offset to start from ("" = 0); next_id the next offset

	public static JSONObject page(List<?> items, String maxId, int pageSize) {
		int from = 0;
		try {
			from = maxId == null || maxId.isEmpty() ? 0 : Integer.parseInt(maxId);
		} catch (NumberFormatException e) {
			from = 0;
		}
		JSONArray datas = new JSONArray();
		for (int i = from; i < items.size() && i < from + pageSize; i++) {
			datas.put(items.get(i));
		}
		int next = Math.min(items.size(), from + pageSize);
		return new JSONObject().put("datas", datas).put("total", items.size()).put("next_id", Integer.toString(next))
				.put("page_is_last", next >= items.size());
	}
}
