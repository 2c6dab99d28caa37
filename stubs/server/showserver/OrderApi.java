// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import showserver.ShowServer.ApiError;
import showserver.ShowServer.Request;
import showserver.Store.Product;
import showserver.Store.User;

/**
 * Endpoints of orders and payment. An order holds one product and its quantity; its price is
 * computed from them (unit price × count + the product's shipping fee, mprice). Status 0 waits for
 * payment, 1 is paid. ORDER_PAYMENT issues a prepay id, as WeChat's unified order would; an order
 * becomes paid only when /pay/notify confirms that prepay id, which stands where WeChat's own
 * server notifies the merchant (nothing in the app calls it).
 */
final class OrderApi {

	static final class Order {
		int id;
		String no;
		int uid;
		int pid;
		int count;
		String unitPrice;
		int shipping;
		int status;
		String name;
		String mobile;
		String address;
		String remark;
		String prepayId;
		final List<JSONObject> record = new ArrayList<JSONObject>();
	}

	static void register(final ShowServer server) {
		final Store store = server.store;
		final List<Order> orders = new ArrayList<Order>();

		server.route("/order/service_info", r -> new JSONObject().put("kfwx", store.seed.optString("customer_service")));
		// p: "productId,count"
		server.route("/order/create", r -> {
			User me = r.requireUser();
			String[] p = r.get("p").split(",");
			Product product = p.length == 2 ? store.products.get(parse(p[0])) : null;
			if (product == null) {
				throw new ApiError(1201, "商品不存在");
			}
			int count = parse(p[1]);
			if (count < 1) {
				throw new ApiError(1301, "购买数量有误");
			}
			Order o = new Order();
			o.id = store.nextId();
			o.no = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + String.format("%06d", o.id);
			o.uid = me.id;
			o.pid = product.id;
			o.count = count;
			o.unitPrice = product.price;
			o.shipping = product.mprice;
			o.name = r.get("name");
			o.mobile = r.get("mobile");
			o.address = r.get("address");
			o.remark = r.get("remark");
			record(o, "订单已提交");
			orders.add(0, o);
			product.sales += count;
			if (product.uid != me.id) {
				store.message(product.uid, me, 1, product.id, me.nickname + "购买了你的商品");
			}
			return json(store, o, me);
		});
		server.route("/order/info", r -> json(store, find(orders, r, false), r.user));
		server.route("/order/update", r -> json(store, find(orders, r, true), r.user));
		server.route("/order/payment", r -> {
			Order o = find(orders, r, true);
			if (o.status != 0) {
				throw new ApiError(1302, "订单已支付");
			}
			o.prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
			server.log("prepay " + o.prepayId + " for order " + o.no);
			return new JSONObject().put("prepay_id", o.prepayId);
		});
		server.route("/order/pay_status", r -> {
			Order o = find(orders, r, true);
			return json(store, o, r.user).put("ispayed", o.status == 0 ? 0 : 1);
		});
		server.route("/order/list", r -> {
			User me = r.requireUser();
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (Order o : orders) {
				if (o.uid == me.id) {
					items.add(json(store, o, me));
				}
			}
			return Store.page(items, r.get("max_id"), SocialApi.PAGE);
		});
		// WeChat's payment notification: the prepay id it was paid under
		server.route("/pay/notify", r -> {
			for (Order o : orders) {
				if (o.status == 0 && o.prepayId != null && o.prepayId.equals(r.get("prepay_id"))) {
					o.status = 1;
					record(o, "已付款");
					return null;
				}
			}
			throw new ApiError(1303, "无此支付");
		});
	}

	// the user's order by order_id (its number); signed requests carry sig = MD5(order_id + time + secret)
	private static Order find(List<Order> orders, Request r, boolean signed) throws ApiError {
		User me = r.requireUser();
		if (signed) {
			Sig.check(r, r.get("order_id") + r.get("time") + Store.API_SECRET);
		}
		for (Order o : orders) {
			if (o.uid == me.id && o.no.equals(r.get("order_id"))) {
				return o;
			}
		}
		throw new ApiError(1300, "订单不存在");
	}

	private static void record(Order o, String title) {
		o.record.add(new JSONObject().put("title", title)
				.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date())));
	}

	// an order line is the product at the price it was ordered, order_num its quantity; the order
	// screen reads the line's state (0 trading) from mprice
	private static JSONObject json(Store store, Order o, User viewer) {
		JSONArray products = new JSONArray();
		Product p = store.products.get(o.pid);
		if (p != null) {
			products.put(store.productJson(p, viewer).put("price", o.unitPrice).put("mprice", 0).put("order_num", o.count));
		}
		double total = price(o.unitPrice) * o.count + o.shipping;
		return new JSONObject().put("order_id", o.no).put("status", o.status).put("uid", o.uid).put("id", o.id)
				.put("name", o.name).put("mobile", o.mobile).put("address", o.address).put("remark", o.remark)
				.put("price", String.format(Locale.US, "%.2f", total)).put("record", new JSONArray(o.record))
				.put("products", products);
	}

	private static double price(String price) {
		try {
			return Double.parseDouble(price);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static int parse(String number) {
		try {
			return Integer.parseInt(number.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
