/*
 * Stand-in for the app's content server: the JSON API of shared/api.md (one POST per command)
 * plus the pictures and article pages its answers point at. Content comes from data.json beside
 * this class; users, sessions, verification pictures, claims and feedback are kept in memory.
 * Start on its own with `java stubserver.StandInServer [port]` (port 18080 by default), or in
 * process with StandInServer.start(port).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public final class StandInServer {

	/** A signed-in user; claims map gift id to code, in claiming order. */
	static final class User {
		int id;
		String nickname;
		String session;
		final LinkedHashMap<Integer, String> claims = new LinkedHashMap<Integer, String>();
	}

	/** A verification picture handed out by 1403. */
	static final class Check {
		int giftId;
		User user;
		String code;
	}

	private final HttpServer http;
	private final String base;
	private final SecureRandom random = new SecureRandom();
	private final byte[] plainPng;

	// content, lists newest (highest id) first
	private final List<JSONObject> articles = new ArrayList<JSONObject>();
	private final List<JSONObject> carousel = new ArrayList<JSONObject>();
	private final List<JSONObject> zones = new ArrayList<JSONObject>();
	private final List<JSONObject> zoneCategories = new ArrayList<JSONObject>();
	private final List<JSONObject> gifts = new ArrayList<JSONObject>();
	private final List<JSONObject> words = new ArrayList<JSONObject>();
	private final JSONObject version;

	// state
	private final Map<String, User> users = new HashMap<String, User>();
	private final Map<String, User> sessions = new HashMap<String, User>();
	final Map<String, Check> checks = new ConcurrentHashMap<String, Check>();
	private final List<String> feedback = new ArrayList<String>();

	private StandInServer(int port) throws IOException, JSONException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://localhost:" + http.getAddress().getPort() + "/";

		InputStream in = StandInServer.class.getResourceAsStream("data.json");
		JSONObject data = new JSONObject(new String(readAll(in), "UTF-8"));
		in.close();
		long now = System.currentTimeMillis() / 1000L;
		addAll(articles, data.getJSONArray("articles"));
		addAll(carousel, data.getJSONArray("carousel"));
		addAll(zones, data.getJSONArray("zones"));
		addAll(zoneCategories, data.getJSONArray("zone_categories"));
		addAll(gifts, data.getJSONArray("gifts"));
		addAll(words, data.getJSONArray("words"));
		version = data.getJSONObject("version");
		// gift times are kept in the data file as days from now
		for (JSONObject gift : gifts) {
			gift.put("begin_time", now + gift.getLong("begin_day") * 86400L);
			gift.put("end_time", now + gift.getLong("end_day") * 86400L);
		}
		Comparator<JSONObject> newestFirst = (a, b) -> b.optInt("id") - a.optInt("id");
		Collections.sort(articles, newestFirst);
		Collections.sort(gifts, newestFirst);

		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0xDDE4EA));
		g.fillRect(0, 0, 64, 64);
		g.dispose();
		plainPng = png(image);

		http.createContext("/", this::handle);
	}

	/** Starts a server on 127.0.0.1 at the given port (0 picks a free one). */
	public static StandInServer start(int port) throws IOException, JSONException {
		StandInServer server = new StandInServer(port);
		server.http.start();
		return server;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		StandInServer server = start(port);
		System.out.println("Stand-in server listening on " + server.base);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			if ("POST".equals(exchange.getRequestMethod()) && "/".equals(path)) {
				JSONObject body = new JSONObject(new String(readAll(exchange.getRequestBody()), "UTF-8"));
				JSONObject params = body.optJSONObject("params");
				JSONObject answer = command(body.getInt("cmd"), sessions.get(body.optString("session")),
						params == null ? new JSONObject() : params);
				send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes("UTF-8"));
			} else if (path.startsWith("/img/")) {
				send(exchange, 200, "image/png", plainPng);
			} else if (path.startsWith("/verify/") && checks.containsKey(name.replace(".png", ""))) {
				send(exchange, 200, "image/png", verificationPng(checks.get(name.replace(".png", "")).code));
			} else if (path.startsWith("/article/") && find(articles, Integer.parseInt(name)) != null) {
				JSONObject article = find(articles, Integer.parseInt(name));
				String html = "<html><head><meta charset=\"utf-8\"><title>" + article.getString("title")
						+ "</title></head><body><h1>" + article.getString("title") + "</h1><p>"
						+ article.getString("author") + "</p></body></html>";
				send(exchange, 200, "text/html; charset=utf-8", html.getBytes("UTF-8"));
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
		}
	}

	/** Answers one command of shared/api.md as {"code", "data"}. */
	private JSONObject command(int cmd, User user, JSONObject params) throws Exception {
		long now = System.currentTimeMillis() / 1000L;
		JSONObject data = new JSONObject();
		boolean needsSession = cmd == 1103 || cmd == 1104 || cmd == 1403 || cmd == 1404;
		if (needsSession && user == null) {
			return status(10003);
		}
		switch (cmd) {
		case 1101: {
			String key = params.getInt("platform_id") + ":" + params.getString("uid");
			User u = users.get(key);
			if (u == null) {
				u = new User();
				u.id = users.size() + 1;
				u.nickname = "用户" + params.getString("uid");
				users.put(key, u);
			}
			if (u.session == null) {
				u.session = newHash();
				sessions.put(u.session, u);
			}
			data.put("session", u.session);
			data.put("user_id", u.id);
			JSONObject profile = new JSONObject();
			profile.put("nickname", u.nickname);
			profile.put("user_gift_count", u.claims.size());
			profile.put("member_avatar", base + "img/avatar" + u.id + ".png");
			data.put("user", profile);
			break;
		}
		case 1102:
			if (user != null) {
				sessions.remove(user.session);
				user.session = null;
			}
			break;
		case 1103: {
			List<JSONObject> mine = new ArrayList<JSONObject>();
			for (Integer id : user.claims.keySet()) {
				mine.add(0, giftOut(find(gifts, id), user, false));
			}
			data.put("gifts", new JSONArray(pageByOffset(mine, params)));
			break;
		}
		case 1104:
			user.claims.remove(params.getInt("id"));
			break;
		case 1201: {
			int channel = params.getInt("index");
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject article : pageById(articles, "channel", channel, params.getInt("article_id"), params)) {
				list.add(articleOut(article));
			}
			data.put("articles", new JSONArray(list));
			// the slides come with the first page only, as the list adds them on every page
			if (params.getInt("article_id") == 0) {
				JSONArray slides = new JSONArray();
				for (JSONObject slide : carousel) {
					if (slide.getInt("channel") == channel) {
						slides.put(new JSONObject().put("title", slide.getString("title"))
								.put("url", base + slide.getString("url")).put("thumb", base + slide.getString("thumb")));
					}
				}
				data.put("carousel", slides);
			}
			break;
		}
		case 1202: {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject zone : pageByOffset(zones, params)) {
				list.add(new JSONObject().put("id", zone.getInt("id")).put("name", zone.getString("name"))
						.put("icon", base + zone.getString("icon")));
			}
			data.put("zones", new JSONArray(list));
			break;
		}
		case 1203: {
			JSONArray list = new JSONArray();
			for (JSONObject category : zoneCategories) {
				if (category.getInt("zone_id") == params.getInt("zone_id")) {
					list.put(new JSONObject().put("id", category.getInt("id")).put("name", category.getString("name")));
				}
			}
			data.put("zone_categories", list);
			break;
		}
		case 1204: {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject article : pageById(articles, "category", params.getInt("zone_category_id"),
					params.getInt("article_id"), params)) {
				list.add(articleOut(article));
			}
			data.put("articles", new JSONArray(list));
			break;
		}
		case 1401: {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject gift : pageById(gifts, null, 0, params.getInt("gift_id"), params)) {
				list.add(giftOut(gift, user, false));
			}
			data.put("gifts", new JSONArray(list));
			break;
		}
		case 1402: {
			JSONObject gift = find(gifts, params.getInt("id"));
			if (gift == null) {
				return status(10005);
			}
			data = giftOut(gift, user, true);
			break;
		}
		case 1403: {
			JSONObject gift = find(gifts, params.getInt("id"));
			int refusal = gift == null ? 10005 : refusal(gift, user, now);
			if (refusal != 0) {
				return status(refusal);
			}
			Check check = new Check();
			check.giftId = gift.getInt("id");
			check.user = user;
			check.code = String.valueOf(1000 + random.nextInt(9000));
			String idHash = newHash();
			checks.put(idHash, check);
			data.put("id_hash", idHash);
			data.put("verification_url", base + "verify/" + idHash + ".png");
			break;
		}
		case 1404: {
			JSONObject gift = find(gifts, params.getInt("id"));
			if (gift == null) {
				return status(10005);
			}
			String idHash = params.getString("id_hash");
			Check check = checks.get(idHash);
			if (check == null || check.user != user || check.giftId != gift.getInt("id")) {
				return status(140406);
			}
			if (!check.code.equals(params.getString("verification_code"))) {
				return status(140402);
			}
			int refusal = refusal(gift, user, now);
			if (refusal != 0) {
				return status(refusal);
			}
			checks.remove(idHash);
			String code = (String) gift.getJSONArray("codes").remove(0);
			gift.put("buy_count", gift.getInt("buy_count") + 1);
			user.claims.put(gift.getInt("id"), code);
			data.put("CODE", code);
			break;
		}
		case 1405: {
			int count = 0;
			for (JSONObject gift : gifts) {
				if (gift.getInt("status") == 1 && gift.getLong("begin_time") <= now && now <= gift.getLong("end_time")
						&& gift.getInt("buy_count") < gift.getInt("stock")) {
					count++;
				}
			}
			data.put("count", count);
			break;
		}
		case 1501: {
			String key = params.getString("key");
			List<JSONObject> found = new ArrayList<JSONObject>();
			if (params.getInt("type") == 1) {
				for (JSONObject article : articles) {
					if (article.getString("title").contains(key)) {
						found.add(articleOut(article));
					}
				}
			} else {
				for (JSONObject gift : gifts) {
					if (gift.getString("name").contains(key)) {
						found.add(giftOut(gift, user, false));
					}
				}
			}
			data.put("list", new JSONArray(pageByOffset(found, params)));
			break;
		}
		case 1502:
			data.put("list", new JSONArray(words));
			break;
		case 1601:
			data.put("id", version.getInt("id"));
			data.put("code", version.getInt("code"));
			data.put("name", version.getString("name"));
			data.put("description", version.getString("description"));
			data.put("download_url", URLEncoder.encode(base + version.getString("download_url"), "UTF-8"));
			data.put("icon", base + version.getString("icon"));
			data.put("release_date", version.getString("release_date"));
			break;
		case 1602:
			feedback.add(params.getString("content"));
			break;
		default:
			throw new IllegalArgumentException("unknown cmd " + cmd);
		}
		return new JSONObject().put("code", 0).put("data", data);
	}

	/** The status code refusing a claim of this gift by this user now, or 0. */
	private static int refusal(JSONObject gift, User user, long now) throws JSONException {
		if (user.claims.containsKey(gift.getInt("id"))) {
			return 140401;
		}
		if (now < gift.getLong("begin_time")) {
			return 140404;
		}
		if (now > gift.getLong("end_time")) {
			return 140405;
		}
		if (gift.getInt("buy_count") >= gift.getInt("stock")) {
			return 140403;
		}
		return 0;
	}

	/**
	 * Items whose field equals value (all when field is null), newest first: direction 1 those
	 * below id (the newest when id is 0), direction 0 those above id; at most count.
	 */
	private static List<JSONObject> pageById(List<JSONObject> items, String field, int value, int id, JSONObject params)
			throws JSONException {
		int direction = params.getInt("direction");
		int count = params.getInt("count");
		List<JSONObject> page = new ArrayList<JSONObject>();
		for (JSONObject item : items) {
			int itemId = item.getInt("id");
			boolean inPage = direction == 1 ? id == 0 || itemId < id : itemId > id;
			if (page.size() < count && inPage && (field == null || item.optInt(field) == value)) {
				page.add(item);
			}
		}
		return page;
	}

	private static List<JSONObject> pageByOffset(List<JSONObject> items, JSONObject params) throws JSONException {
		int from = Math.min(params.getInt("offset"), items.size());
		int to = Math.min(from + params.getInt("count"), items.size());
		return items.subList(from, to);
	}

	private JSONObject articleOut(JSONObject article) throws JSONException {
		JSONObject out = new JSONObject();
		out.put("id", article.getInt("id"));
		out.put("title", article.getString("title"));
		out.put("author", article.getString("author"));
		out.put("publish_date", article.getLong("publish_date"));
		out.put("thumb", base + article.getString("thumb"));
		out.put("url", base + "article/" + article.getInt("id"));
		return out;
	}

	/** A gift as the app reads it; is_taken and code are those of the given user, if any. */
	private JSONObject giftOut(JSONObject gift, User user, boolean withDescription) throws JSONException {
		JSONObject out = new JSONObject();
		for (String key : new String[] { "id", "name", "game_name", "type_name", "begin_time", "end_time", "stock",
				"buy_count", "status" }) {
			out.put(key, gift.get(key));
		}
		out.put("icon", base + gift.getString("icon"));
		String code = user == null ? null : user.claims.get(gift.getInt("id"));
		out.put("is_taken", code == null ? 0 : 1);
		out.put("code", code == null ? "" : code);
		if (withDescription) {
			out.put("description", gift.getString("description"));
		}
		return out;
	}

	private static JSONObject find(List<JSONObject> items, int id) {
		for (JSONObject item : items) {
			if (item.optInt("id") == id) {
				return item;
			}
		}
		return null;
	}

	private static JSONObject status(int code) throws JSONException {
		return new JSONObject().put("code", code);
	}

	private String newHash() {
		return new BigInteger(64, random).toString(16);
	}

	private static byte[] verificationPng(String code) throws IOException {
		BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 120, 48);
		g.setColor(Color.DARK_GRAY);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 30));
		g.drawString(code, 18, 35);
		g.dispose();
		return png(image);
	}

	private static byte[] png(BufferedImage image) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static void addAll(List<JSONObject> list, JSONArray array) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
