package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the handlers see it: the endpoint name (first path segment), the further path
 * segments and the query as arguments, the headers the app sends (Authorization, TenantId) and the
 * body (JSON or form-encoded).
 */
public class Call {
	public final String method;
	public final String name;
	public final List<String> args = new ArrayList<>();
	public final Map<String, String> query = new HashMap<>();
	public final String body;
	/** The body's bytes as sent (a multipart upload carries files). */
	public final byte[] bytes;
	/** The request's Content-Type header ("" when none). */
	public final String contentType;
	public final String token;
	public final String tenant;
	private final Store store;

	Call(HttpExchange ex, Store store) throws IOException {
		this.store = store;
		method = ex.getRequestMethod();
		// the raw request target: "//NAME/" would parse as a URI with an authority
		String path = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "");
		int qmark = path.indexOf('?');
		String q = qmark < 0 ? null : path.substring(qmark + 1);
		path = qmark < 0 ? path : path.substring(0, qmark);
		String first = null;
		for (String seg : path.split("/+")) {
			if (seg.isEmpty())
				continue;
			if (first == null)
				first = decode(seg);
			else
				args.add(decode(seg));
		}
		name = first == null ? "" : first;
		if (q != null)
			query.putAll(parseForm(q));
		bytes = ex.getRequestBody().readAllBytes();
		body = new String(bytes, StandardCharsets.UTF_8);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		contentType = type == null ? "" : type;
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
		tenant = ex.getRequestHeaders().getFirst("TenantId");
	}

	/** The n-th path argument after the endpoint name, or "" when absent. */
	public String arg(int n) {
		return n < args.size() ? args.get(n) : "";
	}

	/** The body as JSON (JsonNull when empty or not JSON). */
	public JsonElement json() {
		try {
			JsonElement e = JsonParser.parseString(body);
			return e == null ? JsonNull.INSTANCE : e;
		} catch (Exception e) {
			return JsonNull.INSTANCE;
		}
	}

	/** The body as a JSON object (empty when it is something else). */
	public JsonObject jsonObject() {
		JsonElement e = json();
		return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	/** The body as form fields (name=value&...), names as sent. */
	public Map<String, String> form() {
		return parseForm(body);
	}

	/** The signed-in user of the Bearer token, or null when the token is unknown or expired. */
	public JsonObject user() {
		return store.userOfToken(token);
	}

	static Map<String, String> parseForm(String s) {
		Map<String, String> m = new HashMap<>();
		for (String pair : s.split("&")) {
			if (pair.isEmpty())
				continue;
			int i = pair.indexOf('=');
			m.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
		}
		return m;
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (Exception e) {
			return s;
		}
	}
}
