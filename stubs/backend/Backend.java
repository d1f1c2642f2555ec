// The backend replacement: a stand-in for the app's server, answering on this machine from catalogue.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Every endpoint takes a POST of {"request_params":{...}} at {@code <url()><endpoint>} and answers
 * {"result":{"code":200,"message":...}}, computed from the data file and from what earlier requests
 * stored (kept in memory only). GET serves the images the answers name ({@code img/<name>.png}), the
 * channels' streams ({@code live/...}) and the plans' payment links ({@code pay/<code>}).
 */
public final class Backend {
	/** Items per page of every paged list; a home page holds HOME_PAGE groups. */
	public static final int PAGE = 6, HOME_PAGE = 4;
	/** Films shown in one home group. */
	private static final int GROUP_SIZE = 10;
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	private static final Set<String> WITH_USER = new HashSet<>(Arrays.asList("home", "listFilterPostHome",
			"showListPost", "listTopIMDb", "listGenrePost", "listBoxOffice", "listBookmark", "deleteBookmark",
			"listRequest", "listSupport", "listMsgSupport", "insertMsgSupport", "showListFreePay", "setFreeBuy", "listSatellite"));

	private final HttpServer http;
	private final ExecutorService pool;
	private final JSONObject data;
	/** Claims of free plans, as "plan|phone". */
	private final Set<String> claims = new HashSet<>();
	private final SecureRandom random = new SecureRandom();
	private int nextId = 1000;
	/** The stream requests (live/...), in order, as "path|Origin|Referer|User-Agent". */
	private final List<String> streamRequests = new ArrayList<>();

	private Backend(int port, JSONObject data) throws IOException {
		this.data = data;
		for (JSONObject u : objs(data.optJSONArray("users"))) {
			JSONArray c = u.optJSONArray("claims");
			for (int i = 0; i < c.length(); i++) claims.add(c.optString(i) + "|" + u.optString("phone"));
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts the server on loopback; port 0 takes a free port. The data file is the system property
	 * "backend.data", else stubs/backend/catalogue.json under the working directory. */
	public static Backend start(int port) throws IOException {
		System.setProperty("java.awt.headless", "true");
		String file = System.getProperty("backend.data", "stubs/backend/catalogue.json");
		try {
			return new Backend(port, new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
		} catch (JSONException e) {
			throw new IOException(file + ": " + e.getMessage(), e);
		}
	}

	public static void main(String[] args) throws IOException {
		Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(b.url());
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The base URL, ending in "/". */
	public String url() {
		return "http://localhost:" + port() + "/";
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	// ---- state read by tests

	/** The token of the user with this name, or null. */
	public synchronized String tokenOf(String username) {
		for (JSONObject u : objs(data.optJSONArray("users")))
			if (u.optString("username").equalsIgnoreCase(username.trim())) return u.optString("token");
		return null;
	}

	/** The ids of the user's bookmarks, in stored order. */
	public synchronized List<String> bookmarks(String token) {
		List<String> ids = new ArrayList<>();
		for (JSONObject b : objs(userOf(token).optJSONArray("bookmarks"))) ids.add(b.optString("id"));
		return ids;
	}

	/** The push token that the user's app last sent with "home", or "" before any. */
	public synchronized String pushToken(String token) {
		return userOf(token).optString("token_push");
	}

	/** The texts of a support ticket's messages, oldest first. */
	public synchronized List<String> ticketTexts(String ticketId) {
		List<String> texts = new ArrayList<>();
		for (JSONObject u : objs(data.optJSONArray("users")))
			for (JSONObject t : objs(u.optJSONArray("tickets")))
				if (t.optString("id").equals(ticketId))
					for (JSONObject m : objs(t.optJSONArray("messages"))) texts.add(m.optString("text"));
		return texts;
	}

	/** Whether the phone has claimed this plan. */
	public synchronized boolean claimed(String plan, String phone) {
		return claims.contains(plan + "|" + phone(phone));
	}

	/** The stream requests (live/...) received so far, in order, as "path|Origin|Referer|User-Agent"
	 * (a header not sent is ""). */
	public synchronized List<String> streamRequests() {
		return new ArrayList<>(streamRequests);
	}

	// ---- HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring(1);
			if (ex.getRequestMethod().equals("GET")) {
				get(ex, path);
				return;
			}
			JSONObject p;
			try {
				p = new JSONObject(new String(readAll(ex), StandardCharsets.UTF_8)).optJSONObject("request_params");
			} catch (JSONException e) {
				p = null;
			}
			if (p == null) {
				answer(ex, 400, "fail");
				return;
			}
			Object message;
			synchronized (this) {
				message = call(path, p);
			}
			if (message == null) answer(ex, 404, "fail");
			else answer(ex, 200, message);
		} catch (Exception e) {
			answer(ex, 500, "fail");
		} finally {
			ex.close();
		}
	}

	private static byte[] readAll(HttpExchange ex) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
		return out.toByteArray();
	}

	private static void answer(HttpExchange ex, int code, Object message) throws IOException {
		JSONObject result = obj("code", code, "message", message);
		send(ex, code, "application/json; charset=utf-8",
				obj("result", result).toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** One endpoint; null for an unknown one. */
	private Object call(String endpoint, JSONObject p) {
		if (endpoint.equals("registor")) return registor(p);
		if (!WITH_USER.contains(endpoint)) return null;
		JSONObject u = userOf(p.optString("tokenuser"));
		if (u == null) return "user";
		switch (endpoint) {
			case "home": return home(u, p);
			case "listFilterPostHome": return filterPost(p);
			case "showListPost": return showListPost(p);
			case "listTopIMDb": return topImdb(p);
			case "listGenrePost": return genres();
			case "listBoxOffice": return boxOffice();
			case "listBookmark": return listBookmark(u, p);
			case "deleteBookmark": return deleteBookmark(u, p);
			case "listRequest": return listRequest(u);
			case "listSupport": return listSupport(u);
			case "listMsgSupport": return listMsgSupport(u, p);
			case "insertMsgSupport": return insertMsgSupport(u, p);
			case "showListFreePay": return freePay(u);
			case "setFreeBuy": return setFreeBuy(u, p);
			default: return satellite();
		}
	}

	// ---- users

	private JSONObject userOf(String token) {
		if (token == null || token.trim().isEmpty() || token.equals("0")) return null;
		for (JSONObject u : objs(data.optJSONArray("users")))
			if (u.optString("token").equals(token)) return u;
		return null;
	}

	/** The phone as 09xxxxxxxxx: Persian and Arabic digits to ASCII, +98 / 0098 / 98 folded to 0. */
	private static String phone(String s) {
		StringBuilder d = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c >= '\u06f0' && c <= '\u06f9') c = (char) ('0' + c - '\u06f0');
			else if (c >= '\u0660' && c <= '\u0669') c = (char) ('0' + c - '\u0660');
			if (c >= '0' && c <= '9') d.append(c);
		}
		String n = d.toString();
		if (n.startsWith("0098")) n = "0" + n.substring(4);
		else if (n.startsWith("98") && n.length() == 12) n = "0" + n.substring(2);
		else if (n.startsWith("9") && n.length() == 10) n = "0" + n;
		return n;
	}

	private Object registor(JSONObject p) {
		String name = p.optString("username").trim(), email = p.optString("email").trim(),
				phone = phone(p.optString("phone")), password = p.optString("password");
		if (name.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || !phone.matches("09\\d{9}")
				|| password.trim().length() < 6) return "fail";
		for (JSONObject u : objs(data.optJSONArray("users")))
			if (u.optString("username").equalsIgnoreCase(name)) return "username";
		for (JSONObject u : objs(data.optJSONArray("users")))
			if (u.optString("email").equalsIgnoreCase(email)) return "email";
		for (JSONObject u : objs(data.optJSONArray("users")))
			if (u.optString("phone").equals(phone)) return "phone";
		byte[] t = new byte[16];
		random.nextBytes(t);
		StringBuilder token = new StringBuilder();
		for (byte b : t) token.append(String.format("%02x", b));
		data.optJSONArray("users").put(obj("username", name, "email", email, "phone", phone, "password", password,
				"gender", p.optString("gender"), "token", token.toString(), "bookmarks", new JSONArray(),
				"requests", new JSONArray(), "tickets", new JSONArray(), "claims", new JSONArray()));
		return token.toString();
	}

	// ---- catalogue

	private String img(String name) {
		return url() + "img/" + name + ".png";
	}

	private JSONObject film(String id) {
		for (JSONObject f : objs(data.optJSONArray("films"))) if (f.optString("id").equals(id)) return f;
		return null;
	}

	private static JSONObject byId(JSONArray a, String id) {
		for (JSONObject o : objs(a)) if (o.optString("id").equals(id)) return o;
		return null;
	}

	private static String rate(JSONObject f) {
		return f.optString("imdbRate").isEmpty() ? "n/a" : f.optString("imdbRate");
	}

	private static double rating(JSONObject f) {
		return f.optString("imdbRate").isEmpty() ? Double.NaN : Double.parseDouble(f.optString("imdbRate"));
	}

	/** A film as the archive, list and bookmark screens read it. */
	private JSONObject item(JSONObject f) {
		return obj("id", f.optString("id"), "type", String.valueOf(f.optInt("type")), "enName", f.optString("enName"),
				"poster", img("p" + f.optString("id")), "year", f.optString("year"), "imdbRate", rate(f),
				"description", f.optString("description"), "dubbed", f.optBoolean("dubbed") ? "1" : "0");
	}

	/** One page of the items, each carrying lastPage. */
	private static JSONArray page(List<JSONObject> items, JSONObject p) {
		int last = Math.max(1, (items.size() + PAGE - 1) / PAGE), page = Math.max(1, p.optInt("page", 1));
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * PAGE; i < Math.min(items.size(), page * PAGE); i++)
			out.put(set(items.get(i), "lastPage", last));
		return out;
	}

	/** imdb: 1 all, 2..6 at least 9, 8, 7, 6, 5; 7 below 5. */
	private static List<JSONObject> byImdb(List<JSONObject> films, String imdb) {
		int code = parse(imdb, 1);
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject f : films) {
			double r = rating(f);
			if (code <= 1 || code > 7 || (code == 7 ? r < 5 : r >= 11 - code)) out.add(f);
		}
		return out;
	}

	/** sort: 1 newest, 2 recently updated, 3 highest IMDb rating, 4 most IMDb votes, 5 oldest. */
	private static List<JSONObject> sorted(List<JSONObject> films, String sort) {
		Comparator<JSONObject> newest = Comparator.comparing((JSONObject f) -> f.optString("year"))
				.thenComparingInt(f -> f.optInt("id")).reversed();
		Comparator<JSONObject> c;
		switch (parse(sort, 1)) {
			case 2: c = Comparator.comparing((JSONObject f) -> f.optString("updated")).reversed(); break;
			case 3:
				c = Comparator.comparingDouble((JSONObject f) -> Double.isNaN(rating(f)) ? 0 : rating(f)).reversed();
				break;
			case 4: c = Comparator.comparingLong((JSONObject f) -> f.optLong("imdbVotes")).reversed(); break;
			case 5:
				c = Comparator.comparing((JSONObject f) -> f.optString("year")).thenComparingInt(f -> f.optInt("id"));
				break;
			default: c = newest;
		}
		List<JSONObject> out = new ArrayList<>(films);
		out.sort(c.thenComparing(newest));
		return out;
	}

	private static int parse(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** cate: 1 all, 2 films, 3 series, 7 dubbed films, 8 dubbed series; other codes as tagged in the data. */
	private static boolean inCategory(JSONObject f, int cate) {
		int type = f.optInt("type");
		boolean dubbed = f.optBoolean("dubbed");
		switch (cate) {
			case 1: return true;
			case 2: return type == 1;
			case 3: return type == 2;
			case 7: return type == 1 && dubbed;
			case 8: return type == 2 && dubbed;
			default:
				JSONArray c = f.optJSONArray("cates");
				for (int i = 0; i < c.length(); i++) if (c.optInt(i) == cate) return true;
				return false;
		}
	}

	private List<JSONObject> ofGenre(String genre) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject f : objs(data.optJSONArray("films"))) {
			JSONArray g = f.optJSONArray("genres");
			for (int i = 0; i < g.length(); i++) if (g.optString(i).equals(genre)) out.add(f);
		}
		return out;
	}

	private List<JSONObject> ofList(JSONObject list) {
		List<JSONObject> out = new ArrayList<>();
		JSONArray ids = list.optJSONArray("films");
		for (int i = 0; i < ids.length(); i++) out.add(film(ids.optString(i)));
		return out;
	}

	private JSONArray filterPost(JSONObject p) {
		int cate = parse(p.optString("cate"), 1);
		List<JSONObject> films = new ArrayList<>();
		for (JSONObject f : objs(data.optJSONArray("films"))) if (inCategory(f, cate)) films.add(f);
		return page(items(sorted(byImdb(films, p.optString("imdb")), p.optString("sort"))), p);
	}

	/** type "genre": a genre's films ("1" or "all": every film); type "home": the list of a home group, in
	 * its own order unless another sort is asked. */
	private JSONArray showListPost(JSONObject p) {
		String id = p.optString("id"), type = p.optString("type").trim().toLowerCase(Locale.ROOT);
		List<JSONObject> films;
		if (type.equals("genre")) {
			films = id.equals("1") || id.equals("all") ? objs(data.optJSONArray("films")) : ofGenre(id);
			films = sorted(films, p.optString("sort"));
		} else if (type.equals("home")) {
			JSONObject list = byId(data.optJSONArray("lists"), id);
			films = list == null ? new ArrayList<>() : ofList(list);
			if (parse(p.optString("sort"), 1) != 1) films = sorted(films, p.optString("sort"));
		} else {
			films = new ArrayList<>();
		}
		return page(items(byImdb(films, p.optString("imdb"))), p);
	}

	private List<JSONObject> items(List<JSONObject> films) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject f : films) out.add(item(f));
		return out;
	}

	/** type "1": films, "2": series, else both; by IMDb rank. */
	private JSONArray topImdb(JSONObject p) {
		String type = p.optString("type").trim();
		List<JSONObject> entries = new ArrayList<>();
		for (JSONObject f : objs(data.optJSONArray("films"))) if (f.optInt("imdbRank") > 0) entries.add(f);
		entries.addAll(objs(data.optJSONArray("imdbOnly")));
		List<JSONObject> ranked = new ArrayList<>();
		for (JSONObject f : entries) {
			String id = f.optString("id");
			ranked.add(obj("id", id, "id_show", film(id) == null ? "0" : id, "type", String.valueOf(f.optInt("type")),
					"name", f.optString("enName"), "image", img("p" + id), "year", f.optString("year"),
					"imdbRate", rate(f), "imdbRank", String.valueOf(f.optInt("imdbRank")), "description", f.optString("description")));
		}
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : ranked) if (!type.matches("[12]") || r.optString("type").equals(type)) out.add(r);
		out.sort(Comparator.comparingInt((JSONObject r) -> Integer.parseInt(r.optString("imdbRank")))
				.thenComparing(r -> r.optString("type")));
		return page(out, p);
	}

	/** Every genre with its film count, after an "all" card. */
	private JSONArray genres() {
		JSONArray out = new JSONArray().put(obj("id", "all", "name", "همه", "image", img("gall"), "id_show", "all",
				"count", String.valueOf(data.optJSONArray("films").length())));
		for (JSONObject g : objs(data.optJSONArray("genres")))
			out.put(obj("id", g.optString("id"), "name", g.optString("name"), "image", img("g" + g.optString("id")),
					"id_show", g.optString("id"), "count", String.valueOf(ofGenre(g.optString("id")).size())));
		return out;
	}

	/** Ranked by the weekend's takings; id_show "0" for a film the catalogue lacks. */
	private JSONArray boxOffice() {
		List<JSONObject> entries = objs(data.optJSONArray("boxOffice"));
		entries.sort(Comparator.comparingLong((JSONObject e) -> e.optLong("weekend")).reversed());
		JSONArray out = new JSONArray();
		for (int i = 0; i < entries.size(); i++) {
			JSONObject e = entries.get(i);
			String film = e.optString("film");
			out.put(obj("id", e.optString("id"), "id_show", film, "rankBox", String.valueOf(i + 1),
					"name", e.optString("name"),
					"image", img(film.equals("0") ? "b" + e.optString("id") : "p" + film),
					"price", money(e.optLong("weekend")), "tprice", money(e.optLong("gross")),
					"week", e.optString("week"), "year", e.optString("year")));
		}
		return out;
	}

	private static String money(long dollars) {
		return String.format(Locale.US, "$%.1fM", dollars / 1e6);
	}

	// ---- home

	private JSONObject home(JSONObject u, JSONObject p) {
		set(set(u, "token_push", p.optString("token_push")), "re_token_push", p.optString("re_token_push"));
		List<JSONObject> sections = objs(data.optJSONArray("home"));
		int last = Math.max(1, (sections.size() + HOME_PAGE - 1) / HOME_PAGE), page = Math.max(1, p.optInt("page", 1));
		JSONArray groups = new JSONArray();
		for (int i = (page - 1) * HOME_PAGE; i < Math.min(sections.size(), page * HOME_PAGE); i++) {
			JSONObject s = sections.get(i);
			String typeMain = s.optString("typeMain"), name, typeShow, id;
			List<JSONObject> films;
			if (s.has("list")) {
				JSONObject list = byId(data.optJSONArray("lists"), s.optString("list"));
				name = list.optString("name");
				typeShow = "home";
				id = list.optString("id");
				films = ofList(list);
			} else {
				JSONObject genre = byId(data.optJSONArray("genres"), s.optString("genre"));
				name = genre.optString("name");
				typeShow = "genre";
				id = genre.optString("id");
				films = sorted(ofGenre(id), "1");
			}
			JSONArray filmMain = new JSONArray();
			for (JSONObject f : films.subList(0, Math.min(GROUP_SIZE, films.size()))) filmMain.put(homeItem(f, typeMain));
			groups.put(obj("lastPage", last, "nameMain", name, "typeShow", typeShow, "idMain", id,
					"typeMain", typeMain, "filmMain", filmMain));
		}
		int unseen = 0;
		for (JSONObject t : objs(u.optJSONArray("tickets")))
			for (JSONObject m : objs(t.optJSONArray("messages")))
				if (m.optString("type").equals("2") && !m.optBoolean("seen")) unseen++;
		int lastNotification = 0;
		for (JSONObject n : objs(data.optJSONArray("notifications")))
			lastNotification = Math.max(lastNotification, n.optInt("id"));
		return obj("ai_link", data.optString("ai_link"), "last_id_notific", String.valueOf(lastNotification),
				"count_support_see", String.valueOf(unseen), "listFilm", groups);
	}

	/** Poster rows (typeMain 2) show the poster; the other groups the wide picture. */
	private JSONObject homeItem(JSONObject f, String typeMain) {
		String id = f.optString("id");
		return obj("id", id, "type_film", String.valueOf(f.optInt("type")), "title", f.optString("faName"),
				"enName", f.optString("enName"), "faName", f.optString("faName"),
				"image", img((typeMain.equals("2") ? "p" : "w") + id), "poster", img("p" + id),
				"link", f.optInt("type") == 3 ? f.optString("description") : "0", "year", f.optString("year"),
				"imdbRate", rate(f), "dubbed", f.optBoolean("dubbed") ? "1" : "0");
	}

	// ---- bookmarks, requests, support

	/** Newest bookmark first. */
	private JSONArray listBookmark(JSONObject u, JSONObject p) {
		List<JSONObject> items = new ArrayList<>();
		for (JSONObject b : objs(u.optJSONArray("bookmarks"))) {
			JSONObject f = film(b.optString("film"));
			if (f != null) items.add(set(set(item(f), "id", b.optString("id")), "id_film", f.optString("id")));
		}
		Collections.reverse(items);
		return page(items, p);
	}

	private String deleteBookmark(JSONObject u, JSONObject p) {
		JSONArray bookmarks = u.optJSONArray("bookmarks");
		for (int i = 0; i < bookmarks.length(); i++)
			if (bookmarks.optJSONObject(i).optString("id").equals(p.optString("id"))) {
				bookmarks.remove(i);
				return "done";
			}
		return "fail";
	}

	/** Newest request first; a request for a catalogue film takes its title, year and type from it. */
	private JSONArray listRequest(JSONObject u) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : objs(u.optJSONArray("requests"))) {
			JSONObject f = film(r.optString("film"));
			out.add(0, obj("id_show", f == null ? "0" : f.optString("id"),
					"year", f == null ? r.optString("year") : f.optString("year"),
					"title", f == null ? r.optString("title") : f.optString("enName"), "date", r.optString("date"),
					"status", r.optString("status"),
					"type", f == null ? r.optString("type") : String.valueOf(f.optInt("type")),
					"user_text", r.optString("user_text"), "admin_text", r.optString("admin_text"),
					"link", f != null && f.optInt("type") == 3 ? f.optString("description") : "0"));
		}
		return new JSONArray(out);
	}

	private static JSONObject ticket(JSONObject u, String id) {
		return byId(u.optJSONArray("tickets"), id);
	}

	/** The user's tickets, newest first (by their first message's date), each with its title, status and date. */
	private JSONArray listSupport(JSONObject u) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject t : objs(u.optJSONArray("tickets"))) {
			JSONArray m = t.optJSONArray("messages");
			out.add(obj("id", t.optString("id"), "title", t.optString("title"), "status", t.optString("status"),
					"date", m.length() == 0 ? "" : m.optJSONObject(0).optString("date")));
		}
		out.sort(Comparator.comparing((JSONObject t) -> t.optString("date")).reversed());
		return new JSONArray(out);
	}

	/** The ticket's messages, each with the ticket's status; the admin's replies count as seen from now. */
	private Object listMsgSupport(JSONObject u, JSONObject p) {
		JSONObject t = ticket(u, p.optString("msgid"));
		if (t == null) return "fail";
		JSONArray out = new JSONArray();
		for (JSONObject m : objs(t.optJSONArray("messages"))) {
			set(m, "seen", true);
			out.put(obj("id", m.optString("id"), "type", m.optString("type"), "text", m.optString("text"),
					"date", m.optString("date"), "status", t.optString("status")));
		}
		return out;
	}

	/** Stores the user's message; the ticket waits for a reply (status 0), a closed one (2) takes none. */
	private String insertMsgSupport(JSONObject u, JSONObject p) {
		JSONObject t = ticket(u, p.optString("msgid"));
		String text = p.optString("text");
		if (t == null || t.optString("status").equals("2") || text.trim().isEmpty()) return "fail";
		t.optJSONArray("messages").put(obj("id", String.valueOf(++nextId), "type", "1", "text", text,
				"date", LocalDateTime.now().format(DATE), "seen", true));
		set(t, "status", "0");
		return "done";
	}

	// ---- free plans

	private JSONObject freePay(JSONObject u) {
		JSONArray plans = new JSONArray();
		for (JSONObject plan : objs(data.optJSONArray("plans")))
			plans.put(obj("price", plan.optString("price"), "price_total", plan.optString("price_total"),
					"day", plan.optString("day"), "code_link", plan.optString("code_link"),
					"color_price", plan.optString("color_price"),
					"link", url() + "pay/" + plan.optString("code_link") + "?mobile=mobile1&name=name1",
					"offer_text", plan.optString("offer_text")));
		return obj("pay_list", plans, "pay_text", data.optString("pay_text"), "phone_user", u.optString("phone"),
				"name_user", u.optString("username"));
	}

	/** A claim of a free plan by the user's own phone, once per plan and phone; a plan paid through
	 * its link (zarin) is never claimed here. */
	private String setFreeBuy(JSONObject u, JSONObject p) {
		String code = p.optString("zarin").trim();
		if (code.equalsIgnoreCase("zarin") || byCode(code) == null) return "fail";
		String phone = phone(p.optString("transaction"));
		if (!phone.equals(u.optString("phone"))) return "phone";
		if (!claims.add(code + "|" + phone)) return "exist";
		u.optJSONArray("claims").put(code);
		return "done";
	}

	private JSONObject byCode(String code) {
		for (JSONObject plan : objs(data.optJSONArray("plans")))
			if (plan.optString("code_link").equals(code)) return plan;
		return null;
	}

	// ---- live TV

	/** The channels as a JSON array, in the layered form that tvshow's decodeLayered reads. Each channel:
	 * id, name, subname, url (its stream here), image (a name under url_image), vpn, hls, gll (referer or
	 * "0"), origin (origin header or "0"). */
	private JSONObject satellite() {
		JSONArray channels = new JSONArray();
		String origin = url().substring(0, url().length() - 1);
		for (JSONObject c : objs(data.optJSONArray("channels")))
			channels.put(obj("id", c.optString("id"), "name", c.optString("name"), "subname", c.optString("subname"),
					"url", url() + "live/" + c.optString("id") + "." + c.optString("format"),
					"image", "c" + c.optString("id") + ".png", "vpn", c.optString("vpn"), "hls", c.optString("hls"),
					"gll", c.optBoolean("referer") ? url() : "0", "origin", c.optBoolean("origin") ? origin : "0"));
		return obj("satellite", layered(channels.toString()), "url_image", url() + "img/");
	}

	/** Base64 three times, then the markers cxR -> Bncdaz and paY -> Sgrty; a trailing space is added
	 * while the markers' own text occurs in the encoding, so that the replacements can be undone. */
	static String layered(String text) {
		String s = text;
		for (int i = 0; i < 3; i++) s = Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
		if (s.contains("Bncdaz") || s.contains("Sgrty")) return layered(text + " ");
		return s.replace("cxR", "Bncdaz").replace("paY", "Sgrty");
	}

	// ---- GET: images, streams, payment links

	private void get(HttpExchange ex, String path) throws IOException {
		String[] part = path.split("/");
		if (part.length == 2 && part[0].equals("img") && part[1].endsWith(".png") && imageNames().contains(part[1])) {
			send(ex, 200, "image/png", png(part[1]));
		} else if (part[0].equals("live") && part.length >= 2) {
			StringBuilder request = new StringBuilder(path);
			for (String header : new String[] {"Origin", "Referer", "User-Agent"})
				request.append('|').append(Objects.toString(ex.getRequestHeaders().getFirst(header), ""));
			synchronized (this) {
				streamRequests.add(request.toString());
			}
			String name = part[1], id = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
			JSONObject c;
			synchronized (this) {
				c = byId(data.optJSONArray("channels"), id);
			}
			if (c == null) send(ex, 404, "text/plain", new byte[0]);
			else if (part.length == 3 && c.optString("format").equals("m3u8") && part[2].matches("[0-2]\\.mp3"))
				send(ex, 200, "audio/mpeg", silence(77));
			else if (part.length == 2 && name.equals(id + "." + c.optString("format")))
				if (c.optString("format").equals("mp3")) send(ex, 200, "audio/mpeg", silence(383));
				else send(ex, 200, "application/vnd.apple.mpegurl", playlist(id).getBytes(StandardCharsets.UTF_8));
			else send(ex, 404, "text/plain", new byte[0]);
		} else if (part.length == 2 && part[0].equals("pay") && byCode(part[1]) != null) {
			send(ex, 200, "text/plain; charset=utf-8", ("Plan " + part[1] + ": this stand-in server takes no payment.")
					.getBytes(StandardCharsets.UTF_8));
		} else {
			send(ex, 404, "text/plain", new byte[0]);
		}
	}

	/** p: film posters, w: wide pictures, g: genres, c: channels, b: box-office posters. */
	private synchronized Set<String> imageNames() {
		Set<String> names = new HashSet<>(Collections.singleton("gall.png"));
		for (JSONObject f : objs(data.optJSONArray("films"))) {
			names.add("p" + f.optString("id") + ".png");
			names.add("w" + f.optString("id") + ".png");
		}
		for (JSONObject f : objs(data.optJSONArray("imdbOnly"))) names.add("p" + f.optString("id") + ".png");
		for (JSONObject g : objs(data.optJSONArray("genres"))) names.add("g" + g.optString("id") + ".png");
		for (JSONObject c : objs(data.optJSONArray("channels"))) names.add("c" + c.optString("id") + ".png");
		for (JSONObject b : objs(data.optJSONArray("boxOffice"))) names.add("b" + b.optString("id") + ".png");
		return names;
	}

	/** A solid picture in a colour of its own, 2:3 for posters, 16:9 for wide pictures, square otherwise. */
	private static byte[] png(String name) throws IOException {
		char kind = name.charAt(0);
		int w = kind == 'w' ? 192 : kind == 'p' || kind == 'b' ? 120 : 96;
		int h = kind == 'w' ? 108 : kind == 'p' || kind == 'b' ? 180 : 96;
		int[] pixels = new int[w * h];
		Arrays.fill(pixels, java.awt.Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f));
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, w, h, pixels, 0, w);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** An HLS playlist of three 2-second segments. */
	private static String playlist(String id) {
		StringBuilder s = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
		for (int i = 0; i < 3; i++) s.append("#EXTINF:2.011,\n").append(id).append('/').append(i).append(".mp3\n");
		return s.append("#EXT-X-ENDLIST\n").toString();
	}

	/** Silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono), 26 ms each. */
	private static byte[] silence(int frames) {
		byte[] b = new byte[417 * frames];
		for (int i = 0; i < frames; i++) {
			b[417 * i] = (byte) 0xFF;
			b[417 * i + 1] = (byte) 0xFB;
			b[417 * i + 2] = (byte) 0x90;
			b[417 * i + 3] = (byte) 0xC0;
		}
		return b;
	}

	/** A JSON object of the given keys and values. */
	private static JSONObject obj(Object... keysAndValues) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < keysAndValues.length; i += 2) set(o, (String) keysAndValues[i], keysAndValues[i + 1]);
		return o;
	}

	private static JSONObject set(JSONObject o, String key, Object value) {
		try {
			return o.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static List<JSONObject> objs(JSONArray a) {
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) out.add(a.optJSONObject(i));
		return out;
	}
}
