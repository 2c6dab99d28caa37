package showserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Stand-in for the app's own server, which can't be had: a small working replacement on the JDK's
 * HTTP server. Every reply is the envelope {status_code, status_desc, warning_code, warning_desc,
 * data}; its state lives in memory (Store), seeded from seed.json with what the app can't create.
 * Run it alone with `java showserver.ShowServer [port]`.
 */
public final class ShowServer {

	/** An endpoint: takes the request, returns the reply's data, or throws ApiError. */
	public interface Handler {
		Object handle(Request request) throws ApiError;
	}

	/** A refused request: status_code and status_desc of the envelope. */
	public static final class ApiError extends Exception {
		final int code;

		public ApiError(int code, String desc) {
			super(desc);
			this.code = code;
		}
	}

	/** Data with a status_desc of its own (the app toasts it). */
	public static final class Reply {
		final String desc;
		final Object data;

		public Reply(String desc, Object data) {
			this.desc = desc;
			this.data = data;
		}
	}

	/** A form POST: fields, uploaded files, and the user its token names (null without one). */
	public static final class Request {
		public final String path;
		public final Map<String, String> params = new HashMap<String, String>();
		public final Map<String, byte[]> files = new HashMap<String, byte[]>();
		public Store.User user;

		Request(String path) {
			this.path = path;
		}

		public String get(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public int getInt(String name, int fallback) {
			try {
				return Integer.parseInt(get(name).trim());
			} catch (NumberFormatException e) {
				return fallback;
			}
		}

		/** The logged-in user, or 2102 (not logged in). */
		public Store.User requireUser() throws ApiError {
			if (user == null) {
				throw new ApiError(2102, "请先登录");
			}
			return user;
		}
	}

	public final Store store;
	private final Map<String, Handler> routes = new HashMap<String, Handler>();
	private final Map<String, Handler> rawRoutes = new HashMap<String, Handler>();
	private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	private HttpServer http;
	private String baseUrl;

	public ShowServer(Store store) {
		this.store = store;
		store.server = this;
		AccountApi.register(this);
		SocialApi.register(this);
		ContentApi.register(this);
		HomeApi.register(this);
		UserApi.register(this);
		ProductApi.register(this);
		NewsApi.register(this);
		EventApi.register(this);
		OrderApi.register(this);
		SearchApi.register(this);
		PublishApi.register(this);
		MessageApi.register(this);
		SettingsApi.register(this);
		MeApi.register(this);
		ShowApi.register(this);
	}

	public void route(String path, Handler handler) {
		routes.put(path, handler);
	}

	/** A route answering GET or POST with its own JSON, outside the envelope (the WeChat OAuth host). */
	public void rawRoute(String path, Handler handler) {
		rawRoutes.put(path, handler);
	}

	public ShowServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.setExecutor(Executors.newCachedThreadPool());
		http.createContext("/", this::serve);
		http.start();
		baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
		log("server listening on " + baseUrl);
		return this;
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
	}

	/** http://127.0.0.1:port, the base of the URLs the server hands out for uploaded files. */
	public String baseUrl() {
		return baseUrl;
	}

	/** What the server has logged (SMS codes among it), oldest first. */
	public List<String> log() {
		synchronized (log) {
			return new ArrayList<String>(log);
		}
	}

	void log(String line) {
		log.add(line);
		System.out.println("[server] " + line);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.startsWith("/files/")) {
				byte[] body = store.file(path.substring("/files/".length()));
				send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body, "image/jpeg");
				return;
			}
			// QQ's picture host (the QQ stand-in's figureurl): a plain picture for each openid
			if (path.startsWith("/qq/figure/")) {
				send(exchange, 200, Store.placeholderPng(path), "image/png");
				return;
			}
			if (path.startsWith("/pages/")) {
				String page = store.page(path.substring("/pages/".length()));
				byte[] body = page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8);
				send(exchange, page == null ? 404 : 200, body, "text/html; charset=utf-8");
				return;
			}
			if (rawRoutes.containsKey(path)) {
				Request request = parse(exchange, path);
				Object reply;
				try {
					synchronized (store) {
						reply = rawRoutes.get(path).handle(request);
					}
				} catch (ApiError e) {
					reply = new JSONObject().put("errcode", e.code).put("errmsg", e.getMessage());
				}
				log(path + " " + request.params);
				send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
				return;
			}
			Handler handler = routes.get(path);
			if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
				send(exchange, 404, new byte[0], "text/plain");
				return;
			}
			Request request = parse(exchange, path);
			request.user = store.userByToken(request.params.get("token"));
			JSONObject reply = new JSONObject();
			try {
				Object data;
				synchronized (store) {
					data = handler.handle(request);
				}
				String desc = "成功";
				if (data instanceof Reply) {
					desc = ((Reply) data).desc;
					data = ((Reply) data).data;
				}
				reply.put("status_code", 0).put("status_desc", desc);
				reply.put("data", data == null ? new JSONObject() : data);
			} catch (ApiError e) {
				reply.put("status_code", e.code).put("status_desc", e.getMessage());
			}
			reply.put("warning_code", 0).put("warning_desc", "");
			log(path + " " + request.params + " -> " + reply.optInt("status_code"));
			send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
		} catch (Exception e) {
			log(path + " failed: " + e);
			send(exchange, 500, new byte[0], "text/plain");
		}
	}

	private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Request parse(HttpExchange exchange, String path) throws IOException {
		Request request = new Request(path);
		byte[] body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			parseMultipart(request, body, type.substring(type.indexOf("boundary=") + 9));
		} else {
			parseForm(request.params, new String(body, StandardCharsets.UTF_8));
		}
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			parseForm(request.params, query);
		}
		return request;
	}

	private static void parseForm(Map<String, String> params, String form) {
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			params.put(name, value);
		}
	}

	// multipart/form-data: each part's name comes from Content-Disposition; a part with a filename is a file
	private static void parseMultipart(Request request, byte[] body, String boundary) {
		if (boundary.startsWith("\"")) {
			boundary = boundary.substring(1, boundary.length() - 1);
		}
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int partStart = start + delimiter.length + 2;
			int next = indexOf(body, delimiter, partStart);
			if (next < 0 || partStart >= body.length) {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
			String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
			int contentEnd = next - 2;
			byte[] content = new byte[Math.max(0, contentEnd - headerEnd - 4)];
			System.arraycopy(body, headerEnd + 4, content, 0, content.length);
			String name = attribute(headers, "name");
			if (name != null) {
				if (attribute(headers, "filename") != null) {
					request.files.put(name, content);
				} else {
					request.params.put(name, new String(content, StandardCharsets.UTF_8));
				}
			}
			start = next;
		}
	}

	private static String attribute(String headers, String key) {
		String marker = " " + key + "=\"";
		int at = headers.indexOf(marker);
		if (at < 0) {
			marker = ";" + key + "=\"";
			at = headers.indexOf(marker);
		}
		if (at < 0) {
			return null;
		}
		int from = at + marker.length();
		return headers.substring(from, headers.indexOf('"', from));
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		new ShowServer(Store.seeded()).start(port);
	}
}
