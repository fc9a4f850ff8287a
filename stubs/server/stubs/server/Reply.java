package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A status code and a body (JSON unless said otherwise). */
public class Reply {
	public final int status;
	public final String body;
	public final String contentType;
	/** The bytes sent: the body in UTF-8, or a file's own bytes (see file). */
	public final byte[] data;

	public Reply(int status, String body, String contentType) {
		this.status = status;
		this.body = body == null ? "" : body;
		this.contentType = contentType;
		this.data = this.body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}

	private Reply(int status, byte[] data, String contentType) {
		this.status = status;
		this.body = "";
		this.contentType = contentType;
		this.data = data;
	}

	/** A file's bytes as they are (an image, a PDF), with the given content type. */
	public static Reply file(int status, byte[] data, String contentType) {
		return new Reply(status, data, contentType);
	}

	public static Reply json(int status, JsonElement body) {
		return new Reply(status, body.toString(), "application/json; charset=utf-8");
	}

	public static Reply ok(JsonElement body) {
		return json(200, body);
	}

	public static Reply text(int status, String body) {
		return new Reply(status, body, "text/plain; charset=utf-8");
	}

	/** {"key": message} with the given status. */
	public static Reply status(int status, String key, String message) {
		JsonObject o = new JsonObject();
		o.addProperty(key, message);
		return json(status, o);
	}

	public static Reply unauthorized() {
		return status(401, "message", "Authorization has been denied for this request.");
	}
}
