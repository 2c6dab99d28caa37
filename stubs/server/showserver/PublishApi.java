// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.Store.Photo;
import showserver.Store.Product;
import showserver.Store.User;

/**
 * Endpoints of publishing products and homepage photos.
 */
final class PublishApi {

	static void register(final ShowServer server) {
		final Store store = server.store;

		// pid only when editing one of mine; pictures[i] are files; a designer (model 1) also
		// gives price, category (1-4) and scene ("1,2,3" or a part of it)
		server.route("/product/publish", r -> {
			User me = r.requireUser();
			Product p = new Product();
			if (!r.get("pid").isEmpty()) {
				p = store.products.get(r.getInt("pid", -1));
				if (p == null) {
					throw new ApiError(1201, "商品不存在");
				}
				if (p.uid != me.id) {
					throw new ApiError(1401, "只能编辑自己的单品");
				}
			}
			if (r.getInt("model", 0) == 1 && me.model != 1) {
				throw new ApiError(1402, "只有设计师可以定价");
			}
			String title = r.get("title").trim();
			String desc = r.get("desc").trim();
			if (title.isEmpty() || desc.isEmpty()) {
				throw new ApiError(1403, "请填写名称和描述");
			}
			int category = r.getInt("category", 0);
			String scene = r.get("scene");
			if (me.model == 1) {
				if (!r.get("price").trim().matches("\\d+(\\.\\d+)?")) {
					throw new ApiError(1404, "请填写价格");
				}
				if (category < 1 || category > 4) {
					throw new ApiError(1405, "请选择分类");
				}
				if (scene.isEmpty() || !Arrays.asList("1", "2", "3").containsAll(Arrays.asList(scene.split(",")))) {
					throw new ApiError(1406, "请至少选择一个场景");
				}
			}
			List<Photo> added = new ArrayList<Photo>();
			for (int i = 0; r.files.containsKey("pictures[" + i + "]"); i++) {
				added.add(store.saveFile(r.files.get("pictures[" + i + "]")));
			}
			// the photos already kept stay, as the edit form shows them; new ones follow
			if (p.pictures.isEmpty() && added.isEmpty()) {
				throw new ApiError(1407, "请至少添加一张图片");
			}
			p.pictures.addAll(added);
			if (p.id == 0) {
				p.id = store.nextId();
				p.uid = me.id;
				store.products.put(p.id, p);
			}
			p.title = title;
			p.desc = desc;
			p.price = r.get("price").trim();
			p.mprice = r.getInt("mprice", 0);
			p.category = category;
			p.scene = scene;
			return new JSONObject().put("id", p.id).put("puid", p.puid);
		});
		// seq: the slot (0 wash, 1 cut, 2 style); tags: one tag as an object, else an array; file
		server.route("/homepage/publish", r -> {
			User me = r.requireUser();
			int seq = r.getInt("seq", -1);
			if (seq < 0 || seq > 2) {
				throw new ApiError(1408, "请选择页面");
			}
			if (r.get("desc").trim().isEmpty()) {
				throw new ApiError(1403, "请填写描述");
			}
			byte[] file = r.files.get("file");
			if (file == null || file.length == 0) {
				throw new ApiError(1407, "请选择图片");
			}
			Object tags;
			try {
				String text = r.get("tags").trim();
				tags = text.startsWith("{") ? new JSONObject(text) : new JSONArray(text.isEmpty() ? "[]" : text);
			} catch (JSONException e) {
				throw new ApiError(1409, "标签格式有误");
			}
			Photo photo = store.saveFile(file);
			for (Iterator<JSONObject> it = me.homepage.iterator(); it.hasNext();) {
				if (it.next().optInt("seq") == seq) {
					it.remove();
				}
			}
			me.homepage.add(new JSONObject().put("seq", seq).put("desc", r.get("desc").trim())
					.put("avatar", store.photoJson(photo)).put("tags", tags));
			me.homepage.sort((a, b) -> a.getInt("seq") - b.getInt("seq"));
			return null;
		});
	}
}
