// Stand-in for the app's servers (its API, the push acknowledgement server and the referrer service),
// used by tests in-process and by the README's start command. Not part of the app: a small HTTP
// server on 127.0.0.1 keeping users, offers and their actions in memory, seeded from
// stubs/server/data/seed.json (class path /stubserver/). One-time codes are printed to the log.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

	private static final Gson GSON = new Gson();
	private static final long DAY = 24L * 3600 * 1000;

	private final HttpServer http;
	private final ExecutorService pool;
	private final String base;
	private final JsonObject seed;
	private final SecureRandom random = new SecureRandom();

	private final Map<String, String> lastOtps = new HashMap<>();
	private final Map<String, Verification> verifications = new HashMap<>();
	private final Map<String, U> users = new LinkedHashMap<>();
	private final Map<String, String> tokens = new HashMap<>();
	private final Map<String, String> userIdByMobile = new HashMap<>();
	private final Map<String, Party> parties = new LinkedHashMap<>();
	private final Map<String, Offer> offers = new LinkedHashMap<>();
	private final Map<String, Upload> uploads = new HashMap<>();
	private final List<JsonObject> contactMessages = new ArrayList<>();
	private final List<JsonObject> acks = new ArrayList<>();
	private final Map<String, Integer> resendRequests = new HashMap<>();
	private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
	private int sequence;

	static final class Verification { String mobile, code; boolean used; int failures; }
	static final class U { String id, mobile; JsonObject json = new JsonObject(); boolean blocked; JsonObject device; long registeredOn; Map<String, String> customStatuses = new LinkedHashMap<>(); }
	static final class Party { String id, type, code; JsonObject seed; final Map<String, Long> views = new LinkedHashMap<>(); }
	static final class Act { final String userId; final long time; Act(String userId, long time) { this.userId = userId; this.time = time; } }
	static final class Cmt { String id, userId, text; long time; }
	static final class Rt { String id, userId; int rating; long time; }
	static final class Upload { byte[] data; String type; }
	static final class Part { String filename, type; byte[] data; String text() { return new String(data, StandardCharsets.UTF_8); } }
	static final class Offer {
		String id; Party party; JsonObject seed; long start, end;
		final Map<String, Long> likes = new LinkedHashMap<>(), views = new LinkedHashMap<>();
		final List<Act> shares = new ArrayList<>(), redeems = new ArrayList<>();
		final List<Cmt> comments = new ArrayList<>();
		final Map<String, Rt> ratings = new LinkedHashMap<>();
		boolean expired() { return System.currentTimeMillis() > end; }
	}
	/** Ends a request early with the given envelope. */
	static final class Halt extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int status; final JsonObject body;
		Halt(int status, JsonObject body) { super(null, null, false, false); this.status = status; this.body = body; }
	}
	static final class Raw { final byte[] data; final String type; Raw(byte[] data, String type) { this.data = data; this.type = type; } }
	static final class Req {
		String method, path, contentType; List<String> tokens; Map<String, String> query = new HashMap<>(); byte[] body;
		JsonObject json() {
			String s = new String(body, StandardCharsets.UTF_8).trim();
			if (s.isEmpty()) return new JsonObject();
			try {
				JsonElement e = new JsonParser().parse(s);
				if (!e.isJsonObject()) throw new Halt(400, fail("Expected a JSON object"));
				return e.getAsJsonObject();
			} catch (JsonSyntaxException e) {
				throw new Halt(400, fail("Malformed JSON"));
			}
		}
	}

	private StubServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		seed = new JsonParser().parse(new String(resource("seed.json"), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
		Calendar today = startOfDay(System.currentTimeMillis());
		for (JsonElement e : seed.getAsJsonArray("parties")) {
			Party p = new Party();
			p.seed = e.getAsJsonObject();
			p.id = str(p.seed, "partyId"); p.type = str(p.seed, "offerType"); p.code = str(p.seed, "partyCode");
			parties.put(p.id, p);
		}
		for (JsonElement e : seed.getAsJsonArray("offers")) {
			Offer o = new Offer();
			o.seed = e.getAsJsonObject();
			o.id = str(o.seed, "offerId");
			o.party = parties.get(str(o.seed, "partyId"));
			o.start = today.getTimeInMillis() - o.seed.get("startedDaysAgo").getAsInt() * DAY + 9 * 3600 * 1000L;
			Calendar end = (Calendar) today.clone();
			end.add(Calendar.DAY_OF_MONTH, o.seed.get("daysLeft").getAsInt() + 1);
			o.end = end.getTimeInMillis() - 60 * 1000;
			offers.put(o.id, o);
		}
		pool = Executors.newFixedThreadPool(4);
		http.setExecutor(pool);
		http.createContext("/", this::handle);
	}

	/** Starts a server on 127.0.0.1; port 0 picks a free port. */
	public static StubServer start(int port) {
		try {
			StubServer server = new StubServer(port);
			server.http.start();
			return server;
		} catch (IOException e) {
			throw new IllegalStateException("Stub server could not start on port " + port, e);
		}
	}

	/** Server root: the push acknowledgement and referrer base (offerbox.ack.url, offerbox.referrer.url). */
	public String baseUrl() { return base; }

	/** The Api base (offerbox.api.url). */
	public String apiUrl() { return base + "/api"; }

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** The last one-time code made for a mobile by /verifyMobile, or null. */
	public synchronized String lastOtp(String mobile) { return lastOtps.get(mobile); }

	/** Marks the user with this mobile (present or future) as blocked or not. */
	public synchronized void setBlocked(String mobile, boolean blocked) {
		JsonArray list = seed.getAsJsonArray("blockedMobiles");
		list.remove(new JsonParser().parse(GSON.toJson(mobile)));
		if (blocked) list.add(mobile);
		U u = users.get(userIdByMobile.get(mobile));
		if (u != null) u.blocked = blocked;
	}

	/** The stored profile of the user with this mobile as JSON, or null. */
	public synchronized String user(String mobile) {
		U u = users.get(userIdByMobile.get(mobile));
		return u == null ? null : u.json.toString();
	}

	/** "METHOD path" of every request received, oldest first. */
	public List<String> requestLog() { return new ArrayList<>(requestLog); }

	/** What /users/contactUs received, oldest first. */
	public synchronized List<JsonObject> contactMessages() { return new ArrayList<>(contactMessages); }

	public static void main(String[] args) {
		StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Stub server (stand-in for the app's servers) at " + server.baseUrl());
		System.out.println("Settings: -Dofferbox.api.url=" + server.apiUrl() + " -Dofferbox.ack.url=" + server.baseUrl()
				+ " -Dofferbox.referrer.url=" + server.baseUrl());
		System.out.println("One-time codes appear below as: OTP for <mobile>: <code>");
	}

	// ---------------------------------------------------------------- HTTP plumbing

	private void handle(HttpExchange ex) throws IOException {
		int status = 200;
		Object out;
		try {
			Req r = new Req();
			r.method = ex.getRequestMethod();
			r.path = ex.getRequestURI().getPath();
			r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
			r.tokens = ex.getRequestHeaders().getOrDefault("token", Collections.emptyList());
			String q = ex.getRequestURI().getRawQuery();
			if (q != null) {
				for (String kv : q.split("&")) {
					String[] p = kv.split("=", 2);
					r.query.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
				}
			}
			try (InputStream in = ex.getRequestBody()) { r.body = in.readAllBytes(); }
			requestLog.add(r.method + " " + r.path);
			synchronized (this) {
				out = route(r);
			}
			if (out == null) { status = 404; out = fail("No such endpoint: " + r.method + " " + r.path); }
		} catch (Halt h) {
			status = h.status;
			out = h.body;
		} catch (RuntimeException e) {
			e.printStackTrace();
			status = 500;
			out = fail("Server error: " + e);
		}
		byte[] bytes;
		String type;
		if (out instanceof Raw) {
			bytes = ((Raw) out).data;
			type = ((Raw) out).type;
		} else {
			bytes = out.toString().getBytes(StandardCharsets.UTF_8);
			type = "application/json; charset=utf-8";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
	}

	private Object route(Req r) {
		String p = r.path;
		boolean get = r.method.equals("GET"), post = r.method.equals("POST");
		if (get && p.startsWith("/images/")) return image(p.substring(8));
		if (get && p.startsWith("/uploads/")) {
			Upload up = uploads.get(p.substring(9));
			return up == null ? null : new Raw(up.data, up.type);
		}
		if (post && p.equals("/Notification/update")) return ackNotification(r);
		Matcher m = Pattern.compile("/v1/referrers/([^/]+)/actions").matcher(p);
		if (get && m.matches()) {
			JsonElement list = seed.getAsJsonObject("referrers").get(m.group(1));
			return ok(list == null ? new JsonArray() : list, null);
		}
		if (!p.startsWith("/api/")) return null;
		p = p.substring(4);
		String id = p.replaceFirst("^/(v2/offers/getOfferDetail|getPartyList|getPartyWithOffers)/", "");
		if (get) {
			switch (p) {
				case "/recommendedVersion": optionalUser(r); return ok(seed.get("recommendedVersion"), null);
				case "/getCities": optionalUser(r); return ok(seed.get("cities"), null);
				case "/getZoneAndAreaList": optionalUser(r); return ok(seed.get("zones"), null);
				case "/getHelpData": optionalUser(r); return ok(seed.get("faqs"), null);
				case "/getBanner": optionalUser(r); return ok(seed.get("banners"), null);
				case "/getBusinessType": auth(r); return ok(seed.get("businessTypes"), null);
				case "/v2/status/getStatusList": return statusList(auth(r));
				case "/v2/offers/getAllOfferTypes": return offerTypes(auth(r));
				case "/v2/offers/getAllOffers": return allOffers(auth(r), r.query.get("category"));
				case "/v2/offers/getViewedOfferList": return viewedOffers(auth(r));
				case "/v2/offers/getLovedOffersList": return lovedOffers(auth(r));
				case "/v2/offers/totalUnseenOffersUpdated": return totalUnseen(auth(r));
			}
			if (p.startsWith("/v2/offers/getOfferDetail/")) return offerDetail(auth(r), id);
			if (p.startsWith("/getPartyList/")) return partyList(auth(r), id);
			if (p.startsWith("/getPartyWithOffers/")) return partyDetail(auth(r), id);
		} else if (post) {
			switch (p) {
				case "/verifyMobile": return verifyMobile(r.json());
				case "/login": return login(r.json());
				case "/users/registerUser": return register(r);
				case "/users/update": return updateUser(auth(r), r.json());
				case "/users/registerPushNotification": return registerPush(auth(r), r.json());
				case "/users/contactUs": return contactUs(auth(r), r);
				case "/uploadAttachment": return uploadAttachment(auth(r), r);
				case "/resendNotification": return resend(auth(r), r.json());
				case "/v2/status/setStatus": return setStatus(auth(r), r.json());
				case "/offers/likeDislikeOffer": return like(auth(r), r.json());
				case "/offers/commentOffer": return comment(auth(r), r.json());
				case "/editComment": return editComment(auth(r), r.json(), false);
				case "/deleteComment": return editComment(auth(r), r.json(), true);
				case "/offers/getOfferCommentsDetail": return commentList(auth(r), r.json());
				case "/offers/getOfferLikesDetail": return userList(auth(r), r.json(), "likes");
				case "/offers/getOfferViewsDetail": return userList(auth(r), r.json(), "views");
				case "/offers/getOfferShareDetail": return userList(auth(r), r.json(), "shares");
				case "/offers/getOfferRedeemsDetail": return redeemList(auth(r), r.json());
				case "/offers/shareOffer": return share(auth(r), r.json());
				case "/offers/redeemOffer": return redeem(auth(r), r.json());
				case "/offers/redeemOffers": return redeemBatch(auth(r), r);
				case "/v2/offers/saveRating": return rate(auth(r), r.json());
				case "/v2/offers/getRatingList": return ratingList(auth(r), r.json());
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- envelope and auth

	static JsonObject envelope(boolean flag, Object data, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("flag", flag);
		o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
		if (message != null) o.addProperty("message", message);
		o.addProperty("upgradeApk", false);
		o.addProperty("tokenExpired", false);
		o.addProperty("userBlocked", false);
		return o;
	}

	static JsonObject ok(Object data, String message) { return envelope(true, data, message); }

	static JsonObject fail(String message) { return envelope(false, null, message); }

	static JsonObject failWith(String key, String message) {
		JsonObject o = fail(message);
		o.addProperty(key, true);
		return o;
	}

	/** The user of the request's token header; an unknown or missing token ends with tokenExpired. */
	private U auth(Req r) {
		for (String t : r.tokens) {
			U u = users.get(tokens.get(t));
			if (u != null) return checkBlocked(u);
		}
		throw new Halt(200, failWith("tokenExpired", "Your session has expired. Please log in again."));
	}

	/** Endpoints open to logged-out users still refuse an unknown token. */
	private U optionalUser(Req r) { return r.tokens.isEmpty() ? null : auth(r); }

	private U checkBlocked(U u) {
		if (u.blocked) throw new Halt(200, failWith("userBlocked", "Your account has been blocked. Please contact support."));
		return u;
	}

	// ---------------------------------------------------------------- users

	private JsonObject verifyMobile(JsonObject body) {
		String mobile = str(body, "mobile");
		if (mobile == null || !mobile.matches("\\d{10}")) return fail("Please enter a valid 10 digit mobile number.");
		Verification v = new Verification();
		v.mobile = mobile;
		v.code = String.format("%04d", random.nextInt(10000));
		String token = newToken();
		verifications.put(token, v);
		lastOtps.put(mobile, v.code);
		System.out.println("OTP for " + mobile + ": " + v.code);
		return ok(token, "Verification code sent to " + mobile);
	}

	private JsonObject login(JsonObject body) {
		Verification v = verifications.get(str(body, "mobileToken"));
		if (v == null || v.used) return fail("Verification has expired. Please request a new code.");
		if (!v.code.equals(str(body, "verificationCode"))) {
			if (++v.failures >= 6) v.used = true;
			return fail("Invalid verification code.");
		}
		v.used = true;
		U u = users.get(userIdByMobile.get(v.mobile));
		if (u == null) {
			u = new U();
			u.id = "u" + (++sequence);
			u.mobile = v.mobile;
			u.json.addProperty("id", u.id);
			u.json.addProperty("mobile", u.mobile);
			u.json.addProperty("userCode", String.format("MB%05d", 10000 + sequence));
			u.json.addProperty("redeemBlocked", false);
			u.json.addProperty("isBirthDateUpdated", false);
			users.put(u.id, u);
			userIdByMobile.put(u.mobile, u.id);
		}
		for (JsonElement b : seed.getAsJsonArray("blockedMobiles")) if (b.getAsString().equals(u.mobile)) u.blocked = true;
		checkBlocked(u);
		for (String key : new String[]{"city", "cityId", "zone", "area"}) if (body.has(key)) u.json.add(key, body.get(key));
		tokens.values().removeIf(u.id::equals);
		String token = newToken();
		tokens.put(token, u.id);
		u.json.addProperty("token", token);
		return ok(u.json, null);
	}

	/** The header carries the verification token (or the token /login gave); the body is the profile. */
	private JsonObject register(Req r) {
		U u = null;
		for (String t : r.tokens) {
			Verification v = verifications.get(t);
			u = users.get(v != null ? userIdByMobile.get(v.mobile) : tokens.get(t));
			if (u != null) break;
		}
		if (u == null) throw new Halt(200, failWith("tokenExpired", "Verification has expired. Please verify your mobile again."));
		checkBlocked(u);
		JsonObject body = r.json();
		if (str(body, "firstName") == null || str(body, "firstName").trim().isEmpty()) return fail("Please enter your name.");
		mergeProfile(u, body, true);
		if (u.registeredOn == 0) u.registeredOn = System.currentTimeMillis();
		return ok(u.json, "Registration complete");
	}

	private JsonObject updateUser(U u, JsonObject body) {
		if (body.has("firstName") && str(body, "firstName").trim().isEmpty()) return fail("Please enter your name.");
		String birthDate = str(body, "birthDate"), stored = str(u.json, "birthDate");
		if (birthDate != null && stored != null && !birthDate.equals(stored)) {
			if (u.json.get("isBirthDateUpdated").getAsBoolean()) return fail("Birth date can be changed only once. Please contact us.");
			u.json.addProperty("isBirthDateUpdated", true);
		}
		mergeProfile(u, body, false);
		return ok(u.json, "Profile updated");
	}

	private void mergeProfile(U u, JsonObject body, boolean registering) {
		for (String key : new String[]{"firstName", "lastName", "gender", "birthDate", "attachmentUrl", "userType", "business", "city", "cityId", "zone", "area", "referrers"}) {
			if (body.has(key) && !body.get(key).isJsonNull()) u.json.add(key, body.get(key));
		}
		// Only self-employed users (type "0") keep business details; the app sends no business otherwise.
		if (body.has("userType") && !"0".equals(str(body, "userType"))) u.json.remove("business");
		if (registering) u.json.addProperty("isBirthDateUpdated", false);
	}

	private JsonObject registerPush(U u, JsonObject body) {
		if (str(body, "deviceToken") == null || str(body, "deviceToken").isEmpty()) return fail("Device token is missing.");
		u.device = body;
		return ok(obj("deviceId", str(body, "deviceId"), "appVersion", body.has("appVersion") ? body.get("appVersion").getAsInt() : 0), "Device registered");
	}

	private JsonObject statusList(U u) {
		JsonArray list = new JsonArray();
		for (JsonElement e : seed.getAsJsonArray("statuses")) list.add(statusJson(u, str(e.getAsJsonObject(), "statusId"), str(e.getAsJsonObject(), "status")));
		for (Map.Entry<String, String> e : u.customStatuses.entrySet()) list.add(statusJson(u, e.getKey(), e.getValue()));
		return ok(list, null);
	}

	private JsonObject statusJson(U u, String id, String text) {
		boolean current = id.equals(str(u.json, "statusId"));
		return obj("statusId", id, "status", text, "statusUpdatedOn", current ? u.json.get("statusUpdatedOn").getAsLong() : 0L, "current", current);
	}

	private JsonObject setStatus(U u, JsonObject body) {
		String id = str(body, "statusId"), text = str(body, "status") == null ? "" : str(body, "status").trim();
		Map<String, String> known = new LinkedHashMap<>();
		for (JsonElement e : seed.getAsJsonArray("statuses")) known.put(str(e.getAsJsonObject(), "statusId"), str(e.getAsJsonObject(), "status"));
		known.putAll(u.customStatuses);
		if (id == null || !known.containsKey(id)) {
			if (text.isEmpty() || text.length() > 150) return fail("A status needs 1 to 150 characters.");
			id = null;
			for (Map.Entry<String, String> e : known.entrySet()) if (e.getValue().equalsIgnoreCase(text)) id = e.getKey();
			if (id == null) {
				id = "cs" + (++sequence);
				u.customStatuses.put(id, text);
			}
		}
		u.json.addProperty("statusId", id);
		u.json.addProperty("status", known.getOrDefault(id, text));
		u.json.addProperty("statusUpdatedOn", System.currentTimeMillis());
		return ok(statusJson(u, id, str(u.json, "status")), "Status updated");
	}

	private JsonObject userInfo(String userId) {
		U u = users.get(userId);
		String name = (nz(str(u.json, "firstName")) + " " + nz(str(u.json, "lastName"))).trim();
		return obj("userId", u.id, "name", name, "attachmentUrl", str(u.json, "attachmentUrl"), "status", str(u.json, "status"), "registeredOn", u.registeredOn);
	}

	// ---------------------------------------------------------------- catalogue

	private boolean active(Offer o) { return !o.expired() && o.start <= System.currentTimeMillis(); }

	private List<Offer> activeOffers(Party p) {
		List<Offer> list = new ArrayList<>();
		for (Offer o : offers.values()) if (o.party == p && active(o)) list.add(o);
		return list;
	}

	private boolean endingSoon(Offer o) { return o.end - System.currentTimeMillis() < 3 * DAY; }

	private JsonObject offerTypes(U u) {
		JsonArray list = new JsonArray();
		for (JsonElement e : seed.getAsJsonArray("offerTypes")) {
			JsonObject t = e.getAsJsonObject().deepCopy();
			int total = 0, unseen = 0, redeems = 0, ending = 0;
			long latest = 0;
			for (Party p : parties.values()) {
				if (!p.type.equals(str(t, "id"))) continue;
				for (Offer o : activeOffers(p)) {
					total++;
					if (!o.views.containsKey(u.id)) unseen++;
					if (endingSoon(o)) ending++;
					redeems += o.redeems.size();
					latest = Math.max(latest, o.start);
				}
			}
			t.addProperty("totalCurrentOffers", total);
			t.addProperty("unseenCount", unseen);
			t.addProperty("totalRedeem", redeems);
			t.addProperty("endingOfferCount", ending);
			t.addProperty("latestOfferTimestamp", latest);
			list.add(t);
		}
		return ok(list, null);
	}

	private JsonObject basicParty(Party p, U u) {
		JsonObject s = p.seed;
		List<Offer> current = activeOffers(p);
		int unseen = 0, redeems = 0, ending = 0;
		for (Offer o : current) {
			if (!o.views.containsKey(u.id)) unseen++;
			if (endingSoon(o)) ending++;
			redeems += o.redeems.size();
		}
		JsonArray addresses = new JsonArray();
		for (JsonElement a : s.getAsJsonArray("addresses")) {
			JsonObject ad = a.getAsJsonObject();
			addresses.add(obj("id", str(ad, "id"), "address", str(ad, "address"), "lat", ad.get("lat"), "lng", ad.get("lng")));
		}
		return obj("partyId", p.id, "name", str(s, "name"), "area", str(s, "area"), "zone", str(s, "zone"), "offerType", p.type,
				"logoUrl", str(s, "logo"), "partyLogo", str(s, "logo"), "partyImage", s.getAsJsonArray("images").get(0),
				"addresses", addresses, "totalOffer", current.size(), "totalSeenCount", current.size() - unseen,
				"unreadCount", unseen, "totalRedeem", redeems, "endingOfferCount", ending);
	}

	private JsonObject partyList(U u, String typeId) {
		JsonArray list = new JsonArray();
		for (Party p : parties.values()) if (p.type.equals(typeId)) list.add(basicParty(p, u));
		return ok(list, null);
	}

	private JsonObject partyDetail(U u, String id) {
		Party p = parties.get(id);
		if (p == null) return fail("This shop is no longer listed.");
		p.views.remove(u.id);
		p.views.put(u.id, System.currentTimeMillis());
		JsonObject s = p.seed, d = obj("partyId", p.id, "_id", p.id, "name", str(s, "name"), "partyLogo", str(s, "logo"), "logoUrl", str(s, "logo"),
				"aboutUs", str(s, "aboutUs"), "partyTiming", str(s, "partyTiming"), "area", str(s, "area"), "partyCode", p.code,
				"remark", str(s, "remark"), "totalViews", p.views.size(), "contacts", s.get("contacts"));
		JsonArray addresses = new JsonArray(), images = new JsonArray(), list = new JsonArray();
		for (JsonElement a : s.getAsJsonArray("addresses")) {
			JsonObject ad = a.getAsJsonObject();
			addresses.add(obj("id", str(ad, "id"), "address", str(ad, "address"), "mapLink", str(ad, "mapLink"), "contacts", str(ad, "contacts")));
		}
		int n = 0;
		for (JsonElement url : s.getAsJsonArray("images")) images.add(obj("id", p.id + "-img" + (++n), "attachmentUrl", url));
		int unseen = 0;
		for (Offer o : activeOffers(p)) {
			list.add(basicOffer(o, u));
			if (!o.views.containsKey(u.id)) unseen++;
		}
		d.add("addresses", addresses);
		d.add("additionalPartyImages", images);
		d.add("additionalPartyUrl", images);
		d.add("offers", list);
		d.addProperty("unseenCount", unseen);
		return ok(d, null);
	}

	private JsonObject basicOffer(Offer o, U u) {
		JsonObject s = o.seed;
		JsonArray images = new JsonArray();
		int n = 0;
		for (JsonElement url : s.getAsJsonArray("images")) images.add(obj("id", o.id + "-img" + (++n), "attachmentUrl", url));
		long daysLeft = Math.max(0, (o.end - System.currentTimeMillis()) / DAY);
		return obj("offerId", o.id, "title", str(s, "title"), "category", o.party.type, "partyId", o.party.id, "partyName", str(o.party.seed, "name"),
				"zone", str(o.party.seed, "zone"), "zoneName", str(o.party.seed, "zone"), "holiday", str(s, "holiday"),
				"attachmentUrl", images.get(0).getAsJsonObject().get("attachmentUrl"), "imageAttachmentUrl", images.get(0).getAsJsonObject().get("attachmentUrl"),
				"additionalImages", images, "offerGroup", s.get("offerGroup"), "startDateMillis", o.start, "startDateTimeMillis", o.start,
				"endDateMillis", o.end, "endDate", format("yyyy-MM-dd HH:mm", o.end), "validDays", String.valueOf(daysLeft),
				"isLiked", o.likes.containsKey(u.id), "LikedTime", o.likes.getOrDefault(u.id, 0L),
				"isViewed", o.views.containsKey(u.id), "hasViewed", o.views.containsKey(u.id),
				"unreadCount", o.views.containsKey(u.id) ? 0 : 1, "unseenCount", o.views.containsKey(u.id) ? 0 : 1,
				"isRedeemed", lastRedeem(o, u) > 0, "totalRedeems", o.redeems.size());
	}

	private long lastRedeem(Offer o, U u) {
		long t = 0;
		for (Act a : o.redeems) if (a.userId.equals(u.id)) t = Math.max(t, a.time);
		return t;
	}

	private JsonObject offerJson(Offer o, U u) {
		JsonObject s = o.seed, ps = o.party.seed;
		JsonObject address = ps.getAsJsonArray("addresses").get(0).getAsJsonObject();
		JsonArray addressesAndContacts = new JsonArray();
		for (JsonElement a : ps.getAsJsonArray("addresses")) {
			addressesAndContacts.add(obj("addressTitle", str(ps, "name"), "addressDescription", str(a.getAsJsonObject(), "address"),
					"addressContacts", str(a.getAsJsonObject(), "contacts")));
		}
		Rt mine = o.ratings.get(u.id);
		long redeemed = lastRedeem(o, u);
		return obj("offerId", o.id, "offerCode", str(s, "offerCode"), "title", str(s, "title"), "description", str(s, "description"),
				"detailTitle", str(s, "detailTitle"), "highlights", str(s, "highlights"), "offerTimings", str(s, "offerTimings"),
				"holiday", str(s, "holiday"), "remarks", str(s, "remarks"), "offerGroup", s.get("offerGroup"),
				"address", str(address, "address"), "zone", str(ps, "zone"), "city", str(ps, "city"), "ownerId", o.party.id,
				"companyImage", str(ps, "logo"), "contactNumber", str(ps.getAsJsonArray("contacts").get(0).getAsJsonObject(), "number"),
				"partyName", str(ps, "name"), "party", basicParty(o.party, u), "addressesAndContacts", addressesAndContacts,
				"attachmentUrl", s.getAsJsonArray("images").get(0), "defaultImageAttachmentUrl", s.getAsJsonArray("images").get(0),
				"additionalImages", s.get("images"),
				"created_at", format("yyyy-MM-dd HH:mm:ss", o.start), "updated_at", format("yyyy-MM-dd HH:mm:ss", o.start),
				"startDateMillis", o.start, "endDateMillis", o.end, "startDate", format("dd MMM, yyyy", o.start), "endDate", format("dd MMM, yyyy", o.end),
				"startTime", format("hh:mm a", o.start), "endTime", format("hh:mm a", o.end),
				"totalViews", o.views.size(), "totalLikes", o.likes.size(), "totalShares", o.shares.size(), "totalComments", o.comments.size(),
				"totalRatings", o.ratings.size(), "totalReviews", o.ratings.size(), "averageRating", average(o), "totalRedeems", o.redeems.size(),
				"isLiked", o.likes.containsKey(u.id), "LikedTime", o.likes.getOrDefault(u.id, 0L),
				"hasViewed", o.views.containsKey(u.id), "viewedTime", o.views.getOrDefault(u.id, 0L),
				"isRedeemed", redeemed > 0, "redeemedTime", redeemed,
				"hasReviewed", mine != null, "rating", mine == null ? 0 : mine.rating, "ratingTime", mine == null ? 0L : mine.time,
				"isLikeBlocked", flag(s, "likeBlocked"), "isCommentBlocked", flag(s, "commentBlocked"));
	}

	private JsonObject allOffers(U u, String category) {
		JsonArray list = new JsonArray();
		for (Offer o : offers.values()) if (active(o) && (category == null || category.equals(o.party.type))) list.add(basicOffer(o, u));
		return ok(list, null);
	}

	private JsonObject offerDetail(U u, String id) {
		Offer o = offers.get(id);
		if (o == null) return ok(null, "This offer is no longer available.");
		o.views.remove(u.id);
		o.views.put(u.id, System.currentTimeMillis());
		return ok(offerJson(o, u), null);
	}

	private JsonObject viewedOffers(U u) {
		List<Offer> seen = new ArrayList<>();
		for (Offer o : offers.values()) if (o.views.containsKey(u.id)) seen.add(o);
		seen.sort(Comparator.comparing((Offer o) -> o.views.get(u.id)).reversed());
		JsonArray list = new JsonArray();
		for (Offer o : seen) list.add(offerJson(o, u));
		return ok(list, null);
	}

	private JsonObject lovedOffers(U u) {
		List<Offer> loved = new ArrayList<>();
		for (Offer o : offers.values()) if (o.likes.containsKey(u.id)) loved.add(o);
		loved.sort(Comparator.comparing((Offer o) -> o.likes.get(u.id)).reversed());
		JsonArray list = new JsonArray();
		for (Offer o : loved) list.add(basicOffer(o, u));
		return ok(list, null);
	}

	private JsonObject totalUnseen(U u) {
		if (u.device != null && u.device.has("appVersion") && u.device.get("appVersion").getAsInt() < seed.get("minAppVersion").getAsInt()) {
			return failWith("upgradeApk", "This version is no longer supported. Please update the app.");
		}
		int unseen = 0;
		for (Offer o : offers.values()) if (active(o) && !o.views.containsKey(u.id)) unseen++;
		return ok(unseen, null);
	}

	// ---------------------------------------------------------------- actions on an offer

	private Offer offer(JsonObject body) {
		Offer o = offers.get(str(body, "offerId"));
		if (o == null) throw new Halt(200, fail("This offer is no longer available."));
		return o;
	}

	private JsonObject like(U u, JsonObject body) {
		Offer o = offer(body);
		if (o.expired() || flag(o.seed, "likeBlocked")) return fail("Likes are closed for this offer.");
		boolean liked = o.likes.remove(u.id) == null;
		if (liked) o.likes.put(u.id, System.currentTimeMillis());
		return ok(obj("isLiked", liked, "totalLikes", o.likes.size()), liked ? "Offer liked" : "Offer unliked");
	}

	private JsonObject comment(U u, JsonObject body) {
		Offer o = offer(body);
		String text = str(body, "comment");
		if (o.expired() || flag(o.seed, "commentBlocked")) return fail("Comments are closed for this offer.");
		if (text == null || text.trim().isEmpty()) return fail("Please write a comment.");
		String id = str(body, "commentId");
		for (Cmt c : o.comments) if (c.id.equals(id)) return ok(commentJson(c), "Comment already posted");
		Cmt c = new Cmt();
		c.id = id == null || id.isEmpty() ? "cm" + (++sequence) : id;
		c.userId = u.id;
		c.text = text.trim();
		c.time = System.currentTimeMillis();
		o.comments.add(c);
		return ok(commentJson(c), "Comment posted");
	}

	private JsonObject commentJson(Cmt c) {
		return obj("commentId", c.id, "comment", c.text, "created_at", timeAgo(System.currentTimeMillis() - c.time), "userInformation", userInfo(c.userId));
	}

	private JsonObject editComment(U u, JsonObject body, boolean delete) {
		for (Offer o : offers.values()) {
			for (Cmt c : o.comments) {
				if (!c.id.equals(str(body, "commentId"))) continue;
				if (!c.userId.equals(u.id)) return fail("You can change only your own comments.");
				if (delete) {
					o.comments.remove(c);
					return ok(obj("commentId", c.id, "totalComments", o.comments.size()), "Comment deleted");
				}
				String text = str(body, "comment");
				if (text == null || text.trim().isEmpty()) return fail("Please write a comment.");
				c.text = text.trim();
				return ok(commentJson(c), "Comment updated");
			}
		}
		return fail("This comment no longer exists.");
	}

	private static <T> List<T> page(List<T> list, JsonObject body) {
		int start = Math.max(0, body.has("start") ? body.get("start").getAsInt() : 0);
		int count = body.has("count") && body.get("count").getAsInt() > 0 ? body.get("count").getAsInt() : 25;
		return start >= list.size() ? new ArrayList<>() : list.subList(start, Math.min(list.size(), start + count));
	}

	private JsonObject commentList(U u, JsonObject body) {
		List<Cmt> newest = new ArrayList<>(offer(body).comments);
		Collections.reverse(newest);
		JsonArray list = new JsonArray();
		for (Cmt c : page(newest, body)) list.add(commentJson(c));
		return ok(list, null);
	}

	/** Likes, views or shares of an offer as users, latest first, one row per user. */
	private JsonObject userList(U u, JsonObject body, String kind) {
		Offer o = offer(body);
		Map<String, Long> latest = new LinkedHashMap<>();
		if (kind.equals("shares")) {
			for (Act a : o.shares) latest.merge(a.userId, a.time, Math::max);
		} else {
			latest.putAll(kind.equals("likes") ? o.likes : o.views);
		}
		List<Map.Entry<String, Long>> rows = new ArrayList<>(latest.entrySet());
		rows.sort(Map.Entry.<String, Long>comparingByValue().reversed());
		JsonArray list = new JsonArray();
		for (Map.Entry<String, Long> e : page(rows, body)) list.add(userInfo(e.getKey()));
		return ok(list, null);
	}

	private JsonObject redeemList(U u, JsonObject body) {
		Offer o = offer(body);
		Map<String, List<Act>> byUser = new LinkedHashMap<>();
		List<Act> newest = new ArrayList<>(o.redeems);
		newest.sort(Comparator.comparingLong((Act a) -> a.time).reversed());
		for (Act a : newest) byUser.computeIfAbsent(a.userId, k -> new ArrayList<>()).add(a);
		JsonArray list = new JsonArray();
		for (Map.Entry<String, List<Act>> e : page(new ArrayList<>(byUser.entrySet()), body)) {
			JsonObject info = userInfo(e.getKey());
			JsonArray times = new JsonArray();
			for (Act a : e.getValue()) times.add(obj("date", format("dd MMM, yyyy", a.time), "time", format("hh:mm a", a.time)));
			list.add(obj("userId", e.getKey(), "name", info.get("name"), "attachmentUrl", info.get("attachmentUrl"), "redeems", times));
		}
		return ok(list, null);
	}

	private JsonObject share(U u, JsonObject body) {
		Offer o = offer(body);
		o.shares.add(new Act(u.id, System.currentTimeMillis()));
		return ok(obj("totalShares", o.shares.size()), "Offer shared");
	}

	private static float average(Offer o) {
		if (o.ratings.isEmpty()) return 0f;
		int sum = 0;
		for (Rt r : o.ratings.values()) sum += r.rating;
		return Math.round(sum * 10f / o.ratings.size()) / 10f;
	}

	private JsonObject rate(U u, JsonObject body) {
		Offer o = offer(body);
		int rating = body.has("rating") ? body.get("rating").getAsInt() : 0;
		if (rating < 1 || rating > 5) return fail("Please choose 1 to 5 stars.");
		Rt mine = o.ratings.get(u.id);
		String ratingId = str(body, "ratingId");
		if (mine == null) {
			mine = new Rt();
			mine.id = ratingId != null && !ratingId.isEmpty() ? ratingId : "rt" + (++sequence);
			mine.userId = u.id;
		}
		o.ratings.remove(u.id);
		mine.rating = rating;
		mine.time = System.currentTimeMillis();
		o.ratings.put(u.id, mine);
		return ok(obj("totalRating", o.ratings.size(), "averageRating", average(o)), "Thanks for rating");
	}

	private JsonObject ratingList(U u, JsonObject body) {
		List<Rt> newest = new ArrayList<>(offer(body).ratings.values());
		Collections.reverse(newest);
		JsonArray list = new JsonArray();
		for (Rt r : page(newest, body)) {
			JsonObject info = userInfo(r.userId);
			list.add(obj("ratingId", r.id, "rating", r.rating, "created_at", timeAgo(System.currentTimeMillis() - r.time), "ratingDateTime", r.time,
					"userInformation", obj("userId", r.userId, "name", info.get("name"), "attachmentUrl", info.get("attachmentUrl"))));
		}
		return ok(list, null);
	}

	/**
	 * Status as the result screen reads it: 1 redeemed now, 2 redeemed before, 3 ended; a refusal is flag false (shown as 0).
	 * The offer is returned as it stood before this redeem: the result screen counts the redeem itself.
	 */
	private JsonObject redeem(U u, JsonObject body) {
		Offer o = offer(body);
		if (u.json.get("redeemBlocked").getAsBoolean()) return fail("Redeeming offers is blocked for your account. Please contact us.");
		String userCode = str(body, "userCode");
		if (userCode != null && !userCode.equals(str(u.json, "userCode"))) return fail("This user code does not belong to you.");
		if (!o.party.code.equals(str(body, "offerCode"))) return fail("This QR code does not belong to " + str(o.party.seed, "name") + ".");
		JsonObject before = offerJson(o, u);
		int status;
		String message;
		if (o.expired()) {
			status = 3;
			message = "This offer has ended.";
		} else if (lastRedeem(o, u) > 0) {
			status = 2;
			message = "You have already redeemed this offer.";
		} else {
			o.redeems.add(new Act(u.id, System.currentTimeMillis()));
			status = 1;
			message = "Offer redeemed.";
		}
		return ok(obj("status", status, "offer", before), message);
	}

	/** Redeems made offline, sent later as one JSON array; each is checked as an online redeem at its own time. */
	private JsonObject redeemBatch(U u, Req r) {
		JsonElement body;
		try {
			body = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8));
		} catch (JsonSyntaxException e) {
			throw new Halt(400, fail("Malformed JSON"));
		}
		if (!body.isJsonArray()) return fail("Expected a list of redeems.");
		JsonArray accepted = new JsonArray(), rejected = new JsonArray();
		for (JsonElement e : body.getAsJsonArray()) {
			JsonObject item = e.getAsJsonObject();
			Offer o = offers.get(str(item, "offerId"));
			long time = item.has("time") ? item.get("time").getAsLong() : System.currentTimeMillis();
			String reason = null;
			if (o == null) reason = "unknown offer";
			else if (u.json.get("redeemBlocked").getAsBoolean()) reason = "redeem blocked";
			else if (!o.party.code.equals(str(item, "offerCode"))) reason = "wrong code";
			else if (time > o.end) reason = "offer ended";
			else if (lastRedeem(o, u) > 0) reason = "already redeemed";
			if (reason == null) {
				o.redeems.add(new Act(u.id, time));
				accepted.add(str(item, "offerId"));
			} else {
				rejected.add(obj("offerId", str(item, "offerId"), "reason", reason));
			}
		}
		return ok(obj("accepted", accepted, "rejected", rejected), accepted.size() + " redeem(s) saved");
	}

	// ---------------------------------------------------------------- files, contact, notifications

	private Raw image(String name) {
		if (!name.matches("[A-Za-z0-9._-]+")) return null;
		try {
			return new Raw(resource(name), name.endsWith(".png") ? "image/png" : "application/octet-stream");
		} catch (IllegalStateException e) {
			return null;
		}
	}

	private String store(Part part) {
		Upload up = new Upload();
		up.data = part.data;
		boolean png = part.filename != null && part.filename.toLowerCase(Locale.ENGLISH).endsWith(".png");
		up.type = part.type != null && !part.type.equals("application/octet-stream") ? part.type : png ? "image/png" : "application/octet-stream";
		String name = part.filename == null ? "file" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
		String key = (++sequence) + "-" + name;
		uploads.put(key, up);
		return base + "/uploads/" + key;
	}

	private JsonObject uploadAttachment(U u, Req r) {
		Part file = multipart(r).get("file");
		if (file == null || file.data.length == 0) return fail("No file was received.");
		return ok(obj("attachmentUrl", store(file)), "File uploaded");
	}

	private JsonObject contactUs(U u, Req r) {
		Map<String, Part> parts = multipart(r);
		int type;
		try {
			type = Integer.parseInt(parts.get("type").text().trim());
		} catch (RuntimeException e) {
			return fail("Message type is missing.");
		}
		String text = parts.containsKey("text") ? parts.get("text").text().trim() : "";
		int count = parts.containsKey("count") ? Integer.parseInt(parts.get("count").text().trim()) : 0;
		JsonArray files = new JsonArray();
		for (int i = 0; i < count; i++) {
			Part f = parts.get("uploadFile" + i);
			if (f == null) return fail("Attachment " + (i + 1) + " of " + count + " is missing.");
			files.add(store(f));
		}
		// Feedback, complaints and offer suggestions need words or pictures; problem reports (2, 3) carry device data.
		if (type != 2 && type != 3 && text.isEmpty() && count == 0) return fail("Please write your message.");
		JsonObject message = obj("ticketId", "T" + (++sequence), "userId", u.id, "type", type, "text", text, "files", files,
				"time", System.currentTimeMillis());
		for (String key : new String[]{"supportInfo", "lastNotificationTime", "lastQRScanTime", "lastVisitTime"}) {
			if (parts.containsKey(key)) message.addProperty(key, parts.get(key).text());
		}
		contactMessages.add(message);
		return ok(obj("ticketId", str(message, "ticketId")), "Thank you, we have received your message.");
	}

	private JsonObject resend(U u, JsonObject body) {
		String id = str(body, "notificationId");
		if (id == null || id.isEmpty()) return fail("Notification id is missing.");
		int n = resendRequests.merge(u.id + "/" + id, 1, Integer::sum);
		return ok(obj("notificationId", id, "requests", n), "The notification will be sent again.");
	}

	private JsonObject ackNotification(Req r) {
		JsonObject body = r.json();
		if (str(body, "notificationId") == null) return fail("Notification id is missing.");
		body.addProperty("receivedAt", System.currentTimeMillis());
		acks.add(body);
		return ok(null, "Acknowledged");
	}

	/** Parts of a multipart/form-data body by name (Retrofit 1.9's MultipartTypedOutput layout). */
	private static Map<String, Part> multipart(Req r) {
		Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType == null ? "" : r.contentType);
		if (!m.find()) throw new Halt(400, fail("Expected a multipart body"));
		byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), body = r.body;
		Map<String, Part> parts = new LinkedHashMap<>();
		int at = indexOf(body, delimiter, 0);
		while (at >= 0) {
			int start = at + delimiter.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			start += 2;
			int next = indexOf(body, delimiter, start), headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (next < 0 || headerEnd < 0 || headerEnd > next) break;
			String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers),
					type = Pattern.compile("(?im)^Content-Type:\\s*(\\S+)").matcher(headers);
			Part p = new Part();
			p.filename = file.find() ? file.group(1) : null;
			p.type = type.find() ? type.group(1) : null;
			p.data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
			if (name.find()) parts.put(name.group(1), p);
			at = next;
		}
		return parts;
	}

	// ---------------------------------------------------------------- small helpers

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
			return i;
		}
		return -1;
	}

	private static byte[] resource(String name) {
		try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name)) {
			if (in == null) throw new IllegalStateException("Missing class-path resource /stubserver/" + name);
			return in.readAllBytes();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A JSON object from alternating names and values. */
	private static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : GSON.toJsonTree(kv[i + 1]));
		return o;
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static boolean flag(JsonObject o, String key) { return o.has(key) && o.get(key).getAsBoolean(); }

	private static String nz(String s) { return s == null ? "" : s; }

	private String newToken() { return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE); }

	private static String format(String pattern, long millis) { return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis)); }

	private static Calendar startOfDay(long millis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	/** Same wording as the app's DateHelper.timeAgo. */
	private static String timeAgo(long ms) {
		long[] units = {31536000000L, 2592000000L, 86400000L, 3600000L, 60000L};
		String[] names = {"year", "month", "day", "hour", "minute"};
		for (int i = 0; i < units.length; i++) {
			if (ms >= units[i]) {
				int v = (int) (ms / units[i]);
				return i == 2 && v == 7 ? "1 week" : v + " " + names[i] + (v > 1 ? "s" : "");
			}
		}
		return "Just now";
	}
}
