package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * The documents of a lead (e2e upload screens): the document types a sub-product needs (seed
 * "documentTypes": {id, name, subProductIds}, no ids = every sub-product), the files uploaded
 * (store "uploads": {name, originalName, path, size, contentType, data (Base64), uploadedBy,
 * leadId}) and the documents of each lead (store "leadDocuments": {id, leadId, typeId, fileName,
 * path}). A file is uploaded first (UPLOAD_DOCUMENT, multipart part "file", answered with the
 * stored name and path), then filed for a lead (POST_UPLOAD_DOC with its type, or UPLOADDOCS for
 * the lead's pending uploads); GET_PREVIEW_DOC lists the lead's types with their documents and
 * GET_IMAGE gives a stored file's bytes back; SEARCH_LEAD_UPLOADDOCS finds the user's leads for
 * the upload screens. Every endpoint needs a signed-in user.
 */
public class DocumentsEndpoints {

	public static void register(StubServer s) {
		Store st = s.store;

		// GET_LIST_OF_DOCUMENTS/<subProductId>: the document types that the sub-product needs
		s.on("GET_LIST_OF_DOCUMENTS", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (JsonObject type : typesOf(st, c.arg(0))) {
				JsonObject d = new JsonObject();
				d.addProperty("id", Store.str(type, "id"));
				d.addProperty("profileIdentificationTypeId", Store.str(type, "id"));
				d.addProperty("profileIdentificationTypeName", Store.str(type, "name"));
				d.addProperty("tFlexId", "");
				d.addProperty("trackingState", "Unchanged");
				out.add(d);
			}
			return Reply.ok(out);
		});

		// SEARCH_LEAD_UPLOADDOCS/<text>: the user's leads whose name or lead id holds the text, as
		// the lead search lists them
		s.on("SEARCH_LEAD_UPLOADDOCS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			String text = String.join("/", c.args).trim().toLowerCase(Locale.ROOT);
			JsonArray out = new JsonArray();
			for (JsonObject lead : HomeEndpoints.leadsOf(st, u))
				if ((Store.str(lead, "firstName") + " " + Store.str(lead, "lastName")).toLowerCase(Locale.ROOT).contains(text)
						|| Store.str(lead, "leadId").toLowerCase(Locale.ROOT).contains(text))
					out.add(HomeEndpoints.withAppointment(lead));
			return Reply.ok(out);
		});

		// {"LeadId"} or the bare lead id: the lead's document types, each with its documents
		s.on("GET_PREVIEW_DOC", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			String leadId = leadIdOf(c);
			JsonObject lead = leadOf(st, u, leadId);
			if (lead == null)
				return Reply.status(404, "message", "Lead " + leadId + " not found.");
			return Reply.ok(preview(st, lead));
		});

		// multipart, part "file" (one or more): each file is stored -> [{"name","size","path"}]
		StubServer.Handler upload = c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			List<Part> parts = parts(c);
			if (parts.isEmpty())
				return Reply.status(400, "message", "No file was sent.");
			JsonArray out = new JsonArray();
			for (Part p : parts) {
				JsonObject f = new JsonObject();
				String name = st.newId().substring(0, 12) + "_" + p.fileName;
				f.addProperty("name", name);
				f.addProperty("originalName", p.fileName);
				f.addProperty("path", "documents/" + name);
				f.addProperty("size", p.data.length);
				f.addProperty("contentType", p.contentType);
				f.addProperty("data", Base64.getEncoder().encodeToString(p.data));
				f.addProperty("uploadedBy", Store.str(u, "userName"));
				f.addProperty("leadId", "");
				st.list("uploads").add(f);
				JsonObject r = new JsonObject();
				r.addProperty("name", name);
				r.addProperty("size", p.data.length);
				r.addProperty("path", Store.str(f, "path"));
				out.add(r);
			}
			return Reply.ok(out);
		};
		s.on("UPLOAD_DOCUMENT", upload);
		// the identification documents of a lead captured on the older upload screen
		s.on("UPLOAD_LEAD_DOCS", upload);

		// {"leadId","documentStatus","profileIdentifications":[{"IdentificationTypeId","FileName",
		// "Path","IsDelete",...}]}: files the documents of the entries under the lead
		s.on("POST_UPLOAD_DOC", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject lead = leadOf(st, u, Store.str(b, "leadId"));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + Store.str(b, "leadId") + " not found.");
			JsonElement entries = b.get("profileIdentifications");
			if (entries != null && entries.isJsonArray())
				for (JsonElement e : entries.getAsJsonArray())
					if (e.isJsonObject())
						fileEntry(st, u, lead, e.getAsJsonObject());
			if (!Store.str(b, "documentStatus").isEmpty())
				lead.addProperty("documentStatus", Store.str(b, "documentStatus"));
			return Reply.ok(preview(st, lead));
		});

		// {"Id","ProductId","SubProductId","ProfileIdentifications"?}: the documents of the lead as
		// submitted: entries marked deleted go, files sent for it are filed -> the lead's summary
		s.on("UPLOADDOCS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject lead = leadOf(st, u, Store.str(b, "Id"));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + Store.str(b, "Id") + " not found.");
			JsonElement entries = b.get("ProfileIdentifications");
			if (entries != null && entries.isJsonArray())
				for (JsonElement e : entries.getAsJsonArray())
					if (e.isJsonObject())
						removeDeleted(st, Store.str(lead, "leadId"), e.getAsJsonObject());
			filePending(st, u, lead);
			return Reply.ok(summary(st, lead));
		});

		// GET_IMAGE/<path>/<fileName> (path may be empty): the stored file's bytes
		s.onIfAbsent("GET_IMAGE", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String name = c.args.isEmpty() ? "" : c.args.get(c.args.size() - 1);
			JsonObject f = upload(st, name);
			if (f == null)
				return Reply.status(404, "message", "No file " + name);
			return Reply.file(200, Base64.getDecoder().decode(Store.str(f, "data")), Store.str(f, "contentType"));
		});
	}

	/** The document types of the sub-product (those naming no sub-product serve every one). */
	static List<JsonObject> typesOf(Store st, String subProductId) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : st.list("documentTypes")) {
			JsonObject t = e.getAsJsonObject();
			JsonElement ids = t.get("subProductIds");
			boolean all = ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0;
			boolean named = false;
			if (!all)
				for (JsonElement id : ids.getAsJsonArray())
					named |= id.getAsString().equalsIgnoreCase(subProductId);
			if (all || named)
				out.add(t);
		}
		return out;
	}

	/** The lead id of a preview request: {"LeadId": id}, or the id itself as the body. */
	static String leadIdOf(Call c) {
		JsonObject b = c.jsonObject();
		if (b.has("LeadId"))
			return Store.str(b, "LeadId");
		String raw = c.body.trim();
		return raw.startsWith("\"") && raw.endsWith("\"") && raw.length() > 1 ? raw.substring(1, raw.length() - 1) : raw;
	}

	/** The user's lead (created by or assigned to the user) with the id, or null. */
	static JsonObject leadOf(Store st, JsonObject user, String leadId) {
		for (JsonObject lead : HomeEndpoints.leadsOf(st, user))
			if (Store.str(lead, "leadId").equalsIgnoreCase(leadId.trim()))
				return lead;
		return null;
	}

	/** The stored upload with the name, or null. */
	static JsonObject upload(Store st, String name) {
		for (JsonElement e : st.list("uploads"))
			if (Store.str(e.getAsJsonObject(), "name").equals(name))
				return e.getAsJsonObject();
		return null;
	}

	/** {"id": leadId, "profileIdentifications": one entry a document type of the lead's sub-product}. */
	static JsonObject preview(Store st, JsonObject lead) {
		String leadId = Store.str(lead, "leadId");
		JsonArray entries = new JsonArray();
		for (JsonObject type : typesOf(st, Store.str(lead, "subproductId"))) {
			JsonArray docs = new JsonArray();
			for (JsonElement e : st.list("leadDocuments")) {
				JsonObject d = e.getAsJsonObject();
				if (Store.str(d, "leadId").equals(leadId) && Store.str(d, "typeId").equals(Store.str(type, "id"))) {
					JsonObject p = new JsonObject();
					p.addProperty("id", Store.str(d, "id"));
					p.addProperty("path", Store.str(d, "path"));
					p.addProperty("fileName", Store.str(d, "fileName"));
					p.addProperty("trackingState", "Unchanged");
					docs.add(p);
				}
			}
			JsonObject entry = new JsonObject();
			entry.addProperty("id", leadId + "-" + Store.str(type, "id"));
			entry.addProperty("profileIdentificationTypeId", Store.str(type, "id"));
			entry.addProperty("profileIdentificationDocTypeId", Store.str(type, "id"));
			entry.addProperty("profileIdentificationDocTypeName", Store.str(type, "name"));
			entry.add("profileIdentificationDocs", docs);
			entry.addProperty("trackingState", "Unchanged");
			entry.addProperty("isDeleted", false);
			entry.addProperty("hasCreate", true);
			entry.addProperty("hasRead", true);
			entry.addProperty("hasUpdate", true);
			entry.addProperty("hasDelete", true);
			entry.addProperty("tFlexId", leadId);
			entries.add(entry);
		}
		tabDocuments(st, lead, entries);
		JsonObject o = new JsonObject();
		o.addProperty("id", leadId);
		o.add("profileIdentifications", entries);
		return o;
	}

	/**
	 * The lead's documents of types that its sub-product does not list (the photos of the queue's
	 * valuation and personal discussion tabs, ValuationDocument, PersonalDiscussionDocument): one
	 * entry a document, its type the document's own.
	 */
	static void tabDocuments(Store st, JsonObject lead, JsonArray entries) {
		List<String> listed = new ArrayList<>();
		for (JsonObject type : typesOf(st, Store.str(lead, "subproductId")))
			listed.add(Store.str(type, "id"));
		for (JsonElement e : st.list("leadDocuments")) {
			JsonObject d = e.getAsJsonObject();
			if (!Store.str(d, "leadId").equals(Store.str(lead, "leadId")) || listed.contains(Store.str(d, "typeId")))
				continue;
			JsonObject p = new JsonObject();
			p.addProperty("id", Store.str(d, "id"));
			p.addProperty("path", Store.str(d, "path"));
			p.addProperty("fileName", Store.str(d, "fileName"));
			p.addProperty("trackingState", "Unchanged");
			JsonArray docs = new JsonArray();
			docs.add(p);
			JsonObject entry = new JsonObject();
			entry.addProperty("id", Store.str(lead, "leadId") + "-" + Store.str(d, "id"));
			entry.addProperty("profileIdentificationTypeId", Store.str(d, "typeId"));
			entry.addProperty("profileIdentificationDocTypeId", Store.str(d, "typeId"));
			entry.addProperty("profileIdentificationDocTypeName", Store.str(d, "typeId"));
			entry.add("profileIdentificationDocs", docs);
			entry.addProperty("trackingState", "Unchanged");
			entry.addProperty("tFlexId", Store.str(lead, "leadId"));
			entries.add(entry);
		}
	}

	/** The lead as its summary screens read it (MyLeadSummary). */
	static JsonObject summary(Store st, JsonObject lead) {
		JsonObject o = lead.deepCopy();
		o.remove("leadData");
		o.addProperty("id", Store.str(lead, "leadId"));
		o.addProperty("LeadId", Store.str(lead, "leadId"));
		o.addProperty("subProductId", Store.str(lead, "subproductId"));
		o.addProperty("ApplicationNumber", Store.str(lead, "applicationNumber"));
		int missing = 0;
		for (JsonElement e : preview(st, lead).getAsJsonArray("profileIdentifications"))
			if (e.getAsJsonObject().getAsJsonArray("profileIdentificationDocs").size() == 0)
				missing++;
		o.addProperty("documentStatus", missing == 0 ? "Completed" : missing + " document(s) pending");
		return o;
	}

	/**
	 * One entry of POST_UPLOAD_DOC: IsDelete "true" takes the document of that file off the lead;
	 * otherwise the uploaded file named FileName (or Path) becomes the lead's document of type
	 * IdentificationTypeId.
	 */
	static void fileEntry(Store st, JsonObject user, JsonObject lead, JsonObject entry) {
		String leadId = Store.str(lead, "leadId");
		String file = Store.str(entry, "FileName");
		String path = Store.str(entry, "Path");
		if (Store.str(entry, "IsDelete").equalsIgnoreCase("true")) {
			removeDocs(st, leadId, file, path);
			return;
		}
		JsonObject f = upload(st, file);
		for (JsonElement e : st.list("uploads"))
			if (f == null && !path.isEmpty() && Store.str(e.getAsJsonObject(), "path").equals(path))
				f = e.getAsJsonObject();
		if (f == null || !Store.str(f, "uploadedBy").equalsIgnoreCase(Store.str(user, "userName")))
			return;
		String type = Store.str(entry, "IdentificationTypeId");
		if (type.isEmpty())
			type = Store.str(entry, "IdentificationDocTypeId");
		addDoc(st, f, leadId, type);
	}

	/**
	 * An UPLOADDOCS entry: one marked deleted (isDeleted, or a document with TrackingState 3,
	 * "Deleted") takes those documents off the lead.
	 */
	static void removeDeleted(Store st, String leadId, JsonObject entry) {
		boolean all = Store.str(entry, "isDeleted").equalsIgnoreCase("true");
		JsonElement docs = entry.get("ProfileIdentificationDocs");
		if (docs == null || !docs.isJsonArray())
			return;
		for (JsonElement e : docs.getAsJsonArray()) {
			JsonObject d = e.getAsJsonObject();
			if (all || Store.str(d, "TrackingState").equals("3"))
				removeDocs(st, leadId, Store.str(d, "FileName"), Store.str(d, "Path"));
		}
	}

	/**
	 * The user's uploads that no lead holds yet become the lead's documents. Each goes under the
	 * lead's document type whose name it carries (the scanner names a document after its type, e.g.
	 * "IDProof.pdf" for "ID Proof"); a file naming no type stays pending.
	 */
	static void filePending(Store st, JsonObject user, JsonObject lead) {
		List<JsonObject> types = typesOf(st, Store.str(lead, "subproductId"));
		for (JsonElement e : st.list("uploads")) {
			JsonObject f = e.getAsJsonObject();
			if (!Store.str(f, "leadId").isEmpty() || !Store.str(f, "uploadedBy").equalsIgnoreCase(Store.str(user, "userName")))
				continue;
			String base = Store.str(f, "originalName").toLowerCase(Locale.ROOT).replace(" ", "");
			for (JsonObject type : types)
				if (base.startsWith(Store.str(type, "name").toLowerCase(Locale.ROOT).replace(" ", ""))) {
					addDoc(st, f, Store.str(lead, "leadId"), Store.str(type, "id"));
					break;
				}
		}
	}

	static void addDoc(Store st, JsonObject upload, String leadId, String typeId) {
		upload.addProperty("leadId", leadId);
		JsonObject d = new JsonObject();
		d.addProperty("id", st.newId());
		d.addProperty("leadId", leadId);
		d.addProperty("typeId", typeId);
		d.addProperty("fileName", Store.str(upload, "name"));
		d.addProperty("path", Store.str(upload, "path"));
		st.list("leadDocuments").add(d);
	}

	static void removeDocs(Store st, String leadId, String fileName, String path) {
		JsonArray docs = st.list("leadDocuments");
		for (int i = docs.size() - 1; i >= 0; i--) {
			JsonObject d = docs.get(i).getAsJsonObject();
			if (Store.str(d, "leadId").equals(leadId) && ((!fileName.isEmpty() && Store.str(d, "fileName").equals(fileName))
					|| (!path.isEmpty() && Store.str(d, "path").equals(path))))
				docs.remove(i);
		}
	}

	/** One part of a multipart body. */
	static class Part {
		String name, fileName, contentType;
		byte[] data;
	}

	/** The file parts of a multipart/form-data body (those with a filename), typed by their name where the body doesn't say. */
	static List<Part> parts(Call c) {
		List<Part> out = new ArrayList<>();
		for (Part p : allParts(c))
			if (p.fileName != null && !p.fileName.isEmpty()) {
				if (p.contentType == null || p.contentType.equals("application/octet-stream"))
					p.contentType = typeOfName(p.fileName);
				out.add(p);
			}
		return out;
	}

	/** The parts of a multipart/form-data body. */
	static List<Part> allParts(Call c) {
		List<Part> out = new ArrayList<>();
		int b = c.contentType.indexOf("boundary=");
		if (b < 0)
			return out;
		String boundary = c.contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
		byte[] body = c.bytes;
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delimiter, 0);
		while (at >= 0) {
			int start = at + delimiter.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
				break;
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
			if (headersEnd < 0 || next < 0)
				break;
			Part p = new Part();
			for (String h : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
				String lower = h.toLowerCase(Locale.ROOT);
				if (lower.startsWith("content-disposition:")) {
					p.name = param(h, "name");
					p.fileName = param(h, "filename");
				} else if (lower.startsWith("content-type:"))
					p.contentType = h.substring(13).trim();
			}
			p.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
			out.add(p);
			at = next + 2;
		}
		return out;
	}

	static String param(String header, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(header);
		return m.find() ? m.group(1) : null;
	}

	static String typeOfName(String name) {
		String n = name.toLowerCase(Locale.ROOT);
		if (n.endsWith(".pdf"))
			return "application/pdf";
		if (n.endsWith(".png"))
			return "image/png";
		if (n.endsWith(".jpg") || n.endsWith(".jpeg"))
			return "image/jpeg";
		return "application/octet-stream";
	}

	static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++)
				if (data[i + j] != pattern[j])
					continue outer;
			return i;
		}
		return -1;
	}
}
