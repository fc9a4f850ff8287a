package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * The server's records, in memory. The seed file (stubs/server/seed.json, or the file named by
 * -Dstubs.server.seed) is a JSON object of named arrays ("users", "products", ...); each area's
 * endpoints read and add to the arrays they own. Sessions, encryption keys and OTPs live here too.
 */
public class Store {
	public static final String SEED = "stubs/server/seed.json";
	public static final String APP_CONFIG = "src/main/assets/config.properties";

	private final JsonObject data;
	private final Map<String, Session> sessions = new HashMap<>();
	private final Map<String, String> keys = new HashMap<>();
	private final Map<String, String> otps = new HashMap<>();
	private final SecureRandom random = new SecureRandom();

	static class Session {
		final JsonObject user;
		final long expiresAt;

		Session(JsonObject user, long expiresAt) {
			this.user = user;
			this.expiresAt = expiresAt;
		}
	}

	public Store(JsonObject data) {
		this.data = data;
	}

	public static Store load() throws IOException {
		Path p = Paths.get(System.getProperty("stubs.server.seed", SEED));
		try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
			return new Store(JsonParser.parseReader(r).getAsJsonObject());
		}
	}

	/** The named array of records (an empty one is made when the seed has none). */
	public synchronized JsonArray list(String name) {
		if (!data.has(name))
			data.add(name, new JsonArray());
		return data.getAsJsonArray(name);
	}

	/**
	 * Adds a record given as JSON text to the named array (for tests and tools, whose JSON classes
	 * may come from another class loader than the server's).
	 */
	public synchronized void add(String name, String json) {
		list(name).add(JsonParser.parseString(json));
	}

	/** The named array as JSON text (for tests and tools, see add). */
	public synchronized String json(String name) {
		return list(name).toString();
	}

	/** The named object of the seed (e.g. a table of settings), or an empty one. */
	public synchronized JsonObject object(String name) {
		if (!data.has(name))
			data.add(name, new JsonObject());
		return data.getAsJsonObject(name);
	}

	/** The user whose userName or email is the given name (case ignored), within the tenant if given. */
	public synchronized JsonObject findUser(String name, String tenant) {
		if (name == null)
			return null;
		for (JsonElement e : list("users")) {
			JsonObject u = e.getAsJsonObject();
			if ((name.trim().equalsIgnoreCase(str(u, "userName")) || name.trim().equalsIgnoreCase(str(u, "email")))
					&& (tenant == null || tenant.isEmpty() || tenant.trim().equalsIgnoreCase(str(u, "tenant"))))
				return u;
		}
		return null;
	}

	/** Starts a session for the user: a new access token valid for the given seconds. */
	public synchronized String issueToken(JsonObject user, long seconds) {
		String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
		sessions.put(token, new Session(user, System.currentTimeMillis() + seconds * 1000));
		return token;
	}

	/** A session for the named user, as a sign-in would start it (for tests and tools). */
	public synchronized String issueToken(String userName) {
		return issueToken(findUser(userName, null), LoginEndpoints.TOKEN_SECONDS);
	}

	public synchronized JsonObject userOfToken(String token) {
		Session s = token == null ? null : sessions.get(token);
		if (s == null || s.expiresAt < System.currentTimeMillis())
			return null;
		return s.user;
	}

	public synchronized void endSession(String token) {
		if (token != null)
			sessions.remove(token);
	}

	/** A new AES key (16 characters, so 16 UTF-8 bytes) under a new reference id. */
	public synchronized String[] newKey() {
		String ref = UUID.randomUUID().toString();
		String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
		StringBuilder key = new StringBuilder();
		for (int i = 0; i < 16; i++)
			key.append(chars.charAt(random.nextInt(chars.length())));
		keys.put(ref, key.toString());
		return new String[]{ref, key.toString()};
	}

	/** The key handed out under the reference id; each key serves one request. */
	public synchronized String takeKey(String ref) {
		return ref == null ? null : keys.remove(ref);
	}

	/** The key handed out under the reference id, left for a further request. */
	public synchronized String keyOf(String ref) {
		return ref == null ? null : keys.get(ref);
	}

	/** A new 6-digit one-time code for the user (replaces any earlier one). */
	public synchronized String newOtp(JsonObject user) {
		String code = String.format("%06d", random.nextInt(1000000));
		otps.put(str(user, "userName").toLowerCase(), code);
		return code;
	}

	/** The user's pending one-time code, or null. */
	public synchronized String otpOf(String userName) {
		return otps.get(userName.toLowerCase());
	}

	/** True when the code is the user's pending one; a matched code is used up. */
	public synchronized boolean useOtp(JsonObject user, String code) {
		String key = str(user, "userName").toLowerCase();
		if (code != null && code.trim().equals(otps.get(key))) {
			otps.remove(key);
			return true;
		}
		return false;
	}

	/** The AES iv that the app and this server share: "iv" of the app's assets/config.properties. */
	public String iv() throws IOException {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("stubs.server.appconfig", APP_CONFIG)), StandardCharsets.UTF_8)) {
			p.load(r);
		}
		return p.getProperty("iv");
	}

	public String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** The member as a string ("" when absent or null). */
	public static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** The member as a boolean (the given default when absent). */
	public static boolean bool(JsonObject o, String key, boolean dflt) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? dflt : e.getAsBoolean();
	}
}
