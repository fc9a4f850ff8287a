package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The work on a stored lead after it is added (my leads, my queue and the workflow updates): the
 * queue of the user, the lead's next workflow statuses and the moves between them, the trail of
 * feedback, the update action, the recent updates, and the personal discussion, valuation and
 * title verification tabs.
 *
 * The leads are the seed's "leads" (see LeadsEndpoints for one record), extended here with:
 * <pre>
 *  trail        [{id, leadId, dispositionGroup, dispositionCode, remarks, ptpDate, collectorId,
 *                 collectorName, feedbackDate, latitude, longitude}]   one per TRAIL_SUBMIT
 *  history      [{id, leadId, fromStatus, toStatus, remarks, by, byName, date}]   one per status move
 *                 (SUBMIT_APPSTATUS, UPDATE_LEAD_STATUS, INITIATE_CONDITIONAL_APPROVAL) and per action
 *  assigneeIds  the user ids an update assigned the lead to; assignedTo follows when one is a user's
 *  assignTo, actionNeeded, nextActionDate, leadStatus, remarks   the last update action
 *  lastModifiedDate, lastUpdatedBy   the last update of any kind (the recent updates list)
 *  personalDiscussion, valuation, titleVerification   the tabs as last posted
 * </pre>
 * The next statuses of a status are the seed's "statusFlow" (status -> [next statuses]; names
 * compared without case and spaces), shown with the names of the seed's "workflows" lists. The
 * trail's disposition groups and codes are the seed's "trailDispositions". Every endpoint needs a
 * signed-in user.
 */
public class WorkflowEndpoints {
	static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

	public static void register(StubServer s) {
		Store st = s.store;

		// the leads assigned to the user that match every non-empty field of the filter (the same
		// filter as the lead search), newest first
		s.on("GET_SEARCH_MY_QUEUE", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject filter = c.jsonObject();
			JsonArray out = new JsonArray();
			List<JsonElement> leads = st.list("leads").asList();
			for (int i = leads.size() - 1; i >= 0; i--) {
				JsonObject lead = leads.get(i).getAsJsonObject();
				if (Store.str(lead, "assignedTo").equalsIgnoreCase(Store.str(u, "userName")) && HomeEndpoints.matches(lead, filter))
					out.add(HomeEndpoints.withAppointment(lead));
			}
			return Reply.ok(out);
		});

		// GET_VIEW_MYLEAD/<leadId>: the lead as the lead screens read it (as GET_LEAD_BY_ID)
		s.onIfAbsent("GET_VIEW_MYLEAD", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject lead = LeadsEndpoints.leadOf(st, u, c.arg(0));
			return lead == null ? Reply.status(404, "message", "Lead " + c.arg(0) + " not found.") : Reply.ok(LeadsEndpoints.view(lead));
		});

		// {"CurrentStatus","WorkFlowStatus","AccountabilityTypeId"}: the statuses that may follow the
		// current one, [{"id","nextWorkFlowStatus"}]
		s.on("CURRENT_APP_STATUS", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (String next : nextStatuses(st, Store.str(c.jsonObject(), "CurrentStatus")))
				out.add(status(st, next));
			return Reply.ok(out);
		});

		// {"ApplicationStatus","LeadId","WorkFlowName"[,"UserIds"]}: moves the lead to a status that may
		// follow its own, and assigns it to the users given
		s.on("SUBMIT_APPSTATUS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject lead = LeadsEndpoints.leadOf(st, u, Store.str(b, "LeadId"));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + Store.str(b, "LeadId") + " not found.");
			String to = Store.str(b, "ApplicationStatus").trim();
			if (to.isEmpty())
				return Reply.json(400, LeadsEndpoints.modelState("The request is invalid.", "ApplicationStatus", "The application status is required."));
			String from = Store.str(lead, "applicationStatus");
			if (!contains(nextStatuses(st, from), to))
				return Reply.status(400, "message", "The status " + to + " cannot follow " + from + ".");
			lead.addProperty("applicationStatus", to);
			if (!Store.str(b, "WorkFlowName").isEmpty())
				lead.addProperty("workFlowName", Store.str(b, "WorkFlowName"));
			if (b.has("UserIds") && b.get("UserIds").isJsonArray())
				assign(st, lead, b.getAsJsonArray("UserIds"));
			record(lead, u, from, to, "");
			return Reply.ok(LeadsEndpoints.view(lead));
		});

		// the status moves that the lead areas make keep the lead's history too
		for (String name : new String[]{"UPDATE_LEAD_STATUS", "INITIATE_CONDITIONAL_APPROVAL"}) {
			StubServer.Handler moves = s.handler(name);
			if (moves != null)
				s.on(name, c -> {
					Map<JsonObject, String> before = new HashMap<>();
					for (JsonElement e : st.list("leads"))
						before.put(e.getAsJsonObject(), Store.str(e.getAsJsonObject(), "applicationStatus"));
					Reply r = moves.handle(c);
					JsonObject u = c.user();
					for (Map.Entry<JsonObject, String> e : before.entrySet())
						if (u != null && !Store.str(e.getKey(), "applicationStatus").equals(e.getValue()))
							record(e.getKey(), u, e.getValue(), Store.str(e.getKey(), "applicationStatus"), Store.str(c.jsonObject(), "Remarks"));
					return r;
				});
		}

		// the trail's disposition codes [{"name","code"}] (GET); a POST is the collections' own call
		StubServer.Handler collections = s.handler("DISP_CODE");
		s.on("DISP_CODE", c -> {
			if (!c.method.equalsIgnoreCase("GET") && collections != null)
				return collections.handle(c);
			if (c.user() == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (JsonElement g : st.object("trailDispositions").getAsJsonArray("groups"))
				for (JsonElement code : g.getAsJsonObject().getAsJsonArray("codes"))
					out.add(code);
			return Reply.ok(out);
		});

		// the trail's disposition groups [{"name"}]
		s.on("DISP_CODE_GROUP", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (JsonElement g : st.object("trailDispositions").getAsJsonArray("groups")) {
				JsonObject o = new JsonObject();
				o.addProperty("name", Store.str(g.getAsJsonObject(), "name"));
				out.add(o);
			}
			return Reply.ok(out);
		});

		// {"accountFeedback":{"leadId","dispositionGroup","dispositionCode","remarks","pTPDate",
		// "assigneeId","Latitude","Longitude",...}}: a trail entry of the lead; an assignee who is a
		// user takes the lead
		s.on("TRAIL_SUBMIT", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject f = b.has("accountFeedback") && b.get("accountFeedback").isJsonObject() ? b.getAsJsonObject("accountFeedback") : b;
			if (Store.str(f, "leadId").trim().isEmpty())
				return Reply.json(400, LeadsEndpoints.modelState("The request is invalid.", "accountFeedback.leadId", "The lead is required."));
			JsonObject lead = LeadsEndpoints.leadOf(st, u, Store.str(f, "leadId"));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + Store.str(f, "leadId") + " not found.");
			JsonObject profile = profile(u);
			JsonObject t = new JsonObject();
			t.addProperty("id", st.newId());
			t.addProperty("leadId", Store.str(lead, "leadId"));
			t.addProperty("dispositionGroup", Store.str(f, "dispositionGroup"));
			t.addProperty("dispositionCode", Store.str(f, "dispositionCode"));
			t.addProperty("remarks", Store.str(f, "remarks"));
			t.addProperty("ptpDate", Store.str(f, "pTPDate"));
			t.addProperty("collectorId", Store.str(profile, "id"));
			t.addProperty("collectorName", Store.str(profile, "fullName"));
			t.addProperty("feedbackDate", now());
			t.addProperty("latitude", Store.str(f, "Latitude"));
			t.addProperty("longitude", Store.str(f, "Longitude"));
			list(lead, "trail").add(t);
			if (!Store.str(f, "assigneeId").trim().isEmpty()) {
				JsonArray ids = new JsonArray();
				ids.add(Store.str(f, "assigneeId").trim());
				assign(st, lead, ids);
			}
			touch(lead, u);
			return Reply.json(201, t);
		});

		// {"leadId"}: the lead's trail and its status moves, newest first, as trail entries
		// [{"id","leadId","dispositionGroup","dispositionCode","remarks","ptpDate","collectorId",
		// "collectorName","feedbackDate","latitude","longitude"}]
		s.on("GET_TRAIL_HISTORY", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject lead = LeadsEndpoints.leadOf(st, u, Store.str(c.jsonObject(), "leadId"));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + Store.str(c.jsonObject(), "leadId") + " not found.");
			List<JsonObject> out = new ArrayList<>();
			for (JsonElement e : list(lead, "trail"))
				out.add(e.getAsJsonObject());
			for (JsonElement e : list(lead, "history")) {
				JsonObject h = e.getAsJsonObject();
				JsonObject t = new JsonObject();
				t.addProperty("id", Store.str(h, "id"));
				t.addProperty("leadId", Store.str(h, "leadId"));
				t.addProperty("dispositionGroup", "Workflow");
				t.addProperty("dispositionCode", Store.str(h, "toStatus"));
				t.addProperty("remarks", describe(h));
				t.addProperty("ptpDate", Store.str(h, "nextActionDate"));
				t.addProperty("collectorId", Store.str(h, "by"));
				t.addProperty("collectorName", Store.str(h, "byName"));
				t.addProperty("feedbackDate", Store.str(h, "date"));
				out.add(t);
			}
			out.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "feedbackDate")).reversed());
			JsonArray a = new JsonArray();
			out.forEach(a::add);
			return Reply.ok(a);
		});

		// {"id","remarks","assignTo","nextActionDate","actionNeeded","leadStatus"}: the action taken on
		// the lead ("Self" assigns it to the user)
		s.on("PUT_UPDATE_ACTION", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject lead = LeadsEndpoints.leadOf(st, u, Store.str(b, "id"));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + Store.str(b, "id") + " not found.");
			if (Store.str(b, "remarks").trim().isEmpty())
				return Reply.json(400, LeadsEndpoints.modelState("The request is invalid.", "remarks", "The remarks are required."));
			for (String k : new String[]{"remarks", "assignTo", "nextActionDate", "actionNeeded", "leadStatus"})
				if (b.has(k) && !b.get(k).isJsonNull())
					lead.addProperty(k, Store.str(b, k));
			if (Store.str(b, "assignTo").equalsIgnoreCase("Self"))
				lead.addProperty("assignedTo", Store.str(u, "userName"));
			JsonObject h = record(lead, u, Store.str(lead, "applicationStatus"), Store.str(lead, "applicationStatus"), Store.str(b, "remarks"));
			h.addProperty("actionNeeded", Store.str(b, "actionNeeded"));
			h.addProperty("nextActionDate", Store.str(b, "nextActionDate"));
			return Reply.ok(LeadsEndpoints.view(lead));
		});

		// the user's leads that have been updated (trail, status, action), last updated first:
		// [{"leadId","firstName","phoneNo","product","addressLine1","addressLine2","city","zipCode",
		// "applicationStatus","lastModifiedDate"}]
		s.on("GET_RECENTUPDATES", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			return Reply.ok(recentUpdates(st, u, ""));
		});

		// SEARCH_RECENTUPDATES/<text>: those whose lead name or product name holds the text
		s.on("SEARCH_RECENTUPDATES", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			return Reply.ok(recentUpdates(st, u, String.join("/", c.args)));
		});

		// the personal discussion tab: {"LeadId","AddLeadPD...":...} stored; {"LeadId"} answers it as
		// {"leadId","getLeadPD...":...} with each field under its name and its lower-case-first name
		s.on("ADD_PD_TAB_DETAILS", c -> saveTab(st, c, "personalDiscussion"));
		s.on("GET_PD_TAB_DETAILS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject lead = LeadsEndpoints.leadOf(st, u, Store.str(c.jsonObject(), "LeadId"));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + Store.str(c.jsonObject(), "LeadId") + " not found.");
			JsonObject pd = lead.has("personalDiscussion") ? lead.getAsJsonObject("personalDiscussion") : new JsonObject();
			JsonObject o = new JsonObject();
			for (Map.Entry<String, JsonElement> e : pd.entrySet())
				if (e.getKey().startsWith("AddLeadPD"))
					o.add("getLeadPD" + e.getKey().substring("AddLeadPD".length()), bothNames(e.getValue()));
			o.addProperty("leadId", Store.str(lead, "leadId"));
			return Reply.ok(o);
		});

		// the valuation and title verification tabs: stored as posted; {"LeadId"} answers the
		// valuation's fields and, under "titleVerification", the title verification's, each field
		// under its name and its lower-case-first name
		s.on("ADD_VALUATION_TAB_DETAILS", c -> saveTab(st, c, "valuation"));
		s.on("ADD_TITLE_VERIFICATION", c -> saveTab(st, c, "titleVerification"));
		s.on("GET_VALUATION_TAB_DETAILS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject lead = LeadsEndpoints.leadOf(st, u, Store.str(c.jsonObject(), "LeadId"));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + Store.str(c.jsonObject(), "LeadId") + " not found.");
			JsonObject o = lead.has("valuation") ? bothNames(lead.get("valuation")).getAsJsonObject() : new JsonObject();
			o.add("titleVerification", lead.has("titleVerification") ? bothNames(lead.get("titleVerification")) : new JsonObject());
			o.addProperty("leadId", Store.str(lead, "leadId"));
			return Reply.ok(o);
		});
		summary(s);
	}

	/**
	 * GET_MYLEAD_SUMMARY/<leadId>: the lead as its summary screens show it (LeadSummary): {"id",
	 * "applicationId","applicationStatus","applicationAge" (days since it was made),"loanValue",
	 * "product","leadStatus","leadDocumentStaus","nextActionNeeded","leadContactedOnPhone"}
	 */
	static void summary(StubServer s) {
		Store st = s.store;
		s.on("GET_MYLEAD_SUMMARY", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject lead = LeadsEndpoints.leadOf(st, u, c.arg(0));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + c.arg(0) + " not found.");
			String created = Store.str(lead, "createdDate");
			JsonObject o = new JsonObject();
			o.addProperty("id", Store.str(lead, "leadId"));
			o.addProperty("applicationId", Store.str(lead, "applicationNumber"));
			o.addProperty("applicationStatus", Store.str(lead, "applicationStatus"));
			o.addProperty("applicationAge", created.length() < 10 ? ""
					: String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(created.substring(0, 10)), java.time.LocalDate.now())));
			o.addProperty("loanValue", Store.str(lead.getAsJsonObject("leadData"), "loanAmount"));
			o.addProperty("product", Store.str(lead, "productName"));
			o.addProperty("leadStatus", Store.str(lead, "leadStatus"));
			o.addProperty("leadDocumentStaus", Store.str(DocumentsEndpoints.summary(st, lead), "documentStatus"));
			o.addProperty("nextActionNeeded", Store.str(lead, "actionNeeded"));
			o.addProperty("leadContactedOnPhone", Store.str(lead, "mobileNumber"));
			return Reply.ok(o);
		});
	}

	/** Stores the posted tab (its "LeadId" names the lead) on the lead under the given key. */
	static Reply saveTab(Store st, Call c, String key) {
		JsonObject u = c.user();
		if (u == null)
			return Reply.unauthorized();
		JsonObject b = c.jsonObject();
		String id = Store.str(b, "LeadId").trim();
		if (id.isEmpty())
			return Reply.json(400, LeadsEndpoints.modelState("The request is invalid.", "LeadId", "The lead is required."));
		JsonObject lead = LeadsEndpoints.leadOf(st, u, id);
		if (lead == null)
			return Reply.status(404, "message", "Lead " + id + " not found.");
		b.remove("LeadId");
		lead.add(key, b);
		touch(lead, u);
		return Reply.status(200, "message", "Saved.");
	}

	/** The value with each object's fields also under their lower-case-first names (the reading pojos' names). */
	static JsonElement bothNames(JsonElement v) {
		if (v.isJsonArray()) {
			JsonArray a = new JsonArray();
			for (JsonElement e : v.getAsJsonArray())
				a.add(bothNames(e));
			return a;
		}
		if (!v.isJsonObject())
			return v;
		JsonObject o = new JsonObject();
		for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
			String k = e.getKey();
			o.add(k, bothNames(e.getValue()));
			String lower = k.isEmpty() ? k : k.substring(0, 1).toLowerCase(Locale.ROOT) + k.substring(1);
			if (!o.has(lower))
				o.add(lower, bothNames(e.getValue()));
		}
		return o;
	}

	/** The statuses that may follow the status (seed "statusFlow"). */
	static List<String> nextStatuses(Store st, String status) {
		List<String> out = new ArrayList<>();
		for (Map.Entry<String, JsonElement> e : st.object("statusFlow").entrySet())
			if (key(e.getKey()).equals(key(status)))
				for (JsonElement n : e.getValue().getAsJsonArray())
					out.add(n.getAsString());
		return out;
	}

	static boolean contains(List<String> statuses, String status) {
		for (String s : statuses)
			if (key(s).equals(key(status)))
				return true;
		return false;
	}

	/** A status compared without case and spaces ("Documents Pending" = "DocumentsPending"). */
	static String key(String status) {
		return status == null ? "" : status.replace(" ", "").toLowerCase(Locale.ROOT);
	}

	/** {"id","nextWorkFlowStatus"}: the status and its name in the seed's workflow lists (else the id). */
	static JsonObject status(Store st, String id) {
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("nextWorkFlowStatus", id);
		for (Map.Entry<String, JsonElement> wf : st.object("workflows").entrySet())
			if (wf.getValue().isJsonArray())
				for (JsonElement e : wf.getValue().getAsJsonArray())
					if (key(Store.str(e.getAsJsonObject(), "id")).equals(key(id))) {
						o.addProperty("nextWorkFlowStatus", Store.str(e.getAsJsonObject(), "nextWorkFlowStatus"));
						return o;
					}
		return o;
	}

	/** Keeps the user ids the lead is assigned to; when one is a user's profile id, that user takes the lead. */
	static void assign(Store st, JsonObject lead, JsonArray userIds) {
		lead.add("assigneeIds", userIds.deepCopy());
		for (JsonElement id : userIds)
			for (JsonElement e : st.list("users")) {
				JsonObject user = e.getAsJsonObject();
				if (!id.isJsonNull() && id.getAsString().trim().equalsIgnoreCase(Store.str(profile(user), "id")))
					lead.addProperty("assignedTo", Store.str(user, "userName"));
			}
	}

	/** A history entry of the lead: the status it moved from and to, by the user, now. */
	static JsonObject record(JsonObject lead, JsonObject user, String from, String to, String remarks) {
		JsonObject h = new JsonObject();
		h.addProperty("id", Store.str(lead, "leadId") + "-" + (list(lead, "history").size() + 1));
		h.addProperty("leadId", Store.str(lead, "leadId"));
		h.addProperty("fromStatus", from);
		h.addProperty("toStatus", to);
		h.addProperty("remarks", remarks);
		h.addProperty("by", Store.str(profile(user), "id"));
		h.addProperty("byName", Store.str(profile(user), "fullName"));
		h.addProperty("date", now());
		list(lead, "history").add(h);
		touch(lead, user);
		return h;
	}

	/** "New -> Assigned: remarks" (a move), or the action's remarks when the status stayed. */
	static String describe(JsonObject h) {
		String from = Store.str(h, "fromStatus"), to = Store.str(h, "toStatus"), remarks = Store.str(h, "remarks");
		if (from.equals(to))
			return (remarks + (Store.str(h, "actionNeeded").isEmpty() ? "" : " (" + Store.str(h, "actionNeeded") + ")")).trim();
		return "Status " + from + " -> " + to + (remarks.isEmpty() ? "" : ": " + remarks);
	}

	static void touch(JsonObject lead, JsonObject user) {
		lead.addProperty("lastModifiedDate", now());
		lead.addProperty("lastUpdatedBy", Store.str(user, "userName"));
	}

	static JsonArray recentUpdates(Store st, JsonObject u, String text) {
		List<JsonObject> leads = new ArrayList<>();
		for (JsonObject lead : HomeEndpoints.leadsOf(st, u)) {
			if (list(lead, "trail").size() + list(lead, "history").size() == 0)
				continue;
			String name = Store.str(lead, "firstName") + " " + Store.str(lead, "lastName");
			String t = text.trim().toLowerCase(Locale.ROOT);
			if (t.isEmpty() || name.toLowerCase(Locale.ROOT).contains(t) || Store.str(lead, "productName").toLowerCase(Locale.ROOT).contains(t)
					|| Store.str(lead, "subProductName").toLowerCase(Locale.ROOT).contains(t))
				leads.add(lead);
		}
		leads.sort(Comparator.comparing((JsonObject l) -> Store.str(l, "lastModifiedDate")).reversed());
		JsonArray out = new JsonArray();
		for (JsonObject lead : leads) {
			JsonObject data = lead.has("leadData") && lead.get("leadData").isJsonObject() ? lead.getAsJsonObject("leadData") : new JsonObject();
			JsonObject r = new JsonObject();
			r.addProperty("leadId", Store.str(lead, "leadId"));
			r.addProperty("firstName", (Store.str(lead, "firstName") + " " + Store.str(lead, "lastName")).trim());
			r.addProperty("phoneNo", Store.str(lead, "mobileNumber"));
			r.addProperty("product", Store.str(lead, "productName"));
			for (String k : new String[]{"addressLine1", "addressLine2", "city", "zipCode"})
				if (data.has(k))
					r.addProperty(k, Store.str(data, k));
			r.addProperty("applicationStatus", Store.str(lead, "applicationStatus"));
			r.addProperty("lastModifiedDate", Store.str(lead, "lastModifiedDate"));
			out.add(r);
		}
		return out;
	}

	static JsonArray list(JsonObject lead, String key) {
		if (!lead.has(key) || !lead.get(key).isJsonArray())
			lead.add(key, new JsonArray());
		return lead.getAsJsonArray(key);
	}

	static JsonObject profile(JsonObject user) {
		return user.has("profile") && user.get("profile").isJsonObject() ? user.getAsJsonObject("profile") : new JsonObject();
	}

	/** Now, to the millisecond (entries made in the same second keep their order). */
	static String now() {
		return LocalDateTime.now().format(STAMP);
	}
}
