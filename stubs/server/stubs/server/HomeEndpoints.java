package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What Home's pages ask for when they open: the master lists behind the dropdowns (seed "masters",
 * one array per list), products and product groups, banks, the dashboard's lists of leads
 * (assigned applications, recent leads, appointments: seed "leads"), the lead search's lists
 * (workflow statuses, disposition codes, sub-products). Every endpoint needs a signed-in user
 * (Bearer token).
 */
public class HomeEndpoints {

	/** Endpoint name -> the master list (seed "masters") it answers with. */
	static final String[][] MASTERS = {
			{"GET_ORGANISATION", "organisations"},
			{"GET_NATIONALITY_2", "nationalities"},
			{"NATIONALITY", "nationalities"},
			{"GET_STATES_MASTER", "states"},
			{"GET_COUNTYS", "countries"},
			{"GET_SALES_CENTRE", "salesCentres"},
			{"GET_CAMPAIGN_SOURCE", "campaignSources"},
			{"GET_RELATIONSHIP", "relationships"},
			{"GET_OFFICE_DETAILS", "officeDetails"},
			{"GET_CONVERSATION", "conversations"},
			{"GET_RESIDENCE_OWNERSHIP", "residenceOwnerships"},
			{"GET_BANK_ACCOUNT_TYPE", "bankAccountTypes"},
			{"GET_AREA", "areas"},
			{"BRANCH_HUB", "branches"},
			{"BANK_DETAILS_API", "banks"},
	};

	public static void register(StubServer s) {
		Store st = s.store;

		for (String[] m : MASTERS) {
			String list = m[1];
			s.on(m[0], c -> c.user() == null ? Reply.unauthorized() : Reply.ok(masters(st, list)));
		}

		// cities, all or of the state given as argument
		StubServer.Handler cities = c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			return Reply.ok(where(masters(st, "cities"), "stateId", c.arg(0)));
		};
		s.on("GET_CITYS", cities);
		s.on("GET_CITY_MASTER", cities);

		// the dropdown groups of the lead forms: [{"key", "data": [{"id","label","value"}]}]
		s.on("POST_FIR_DROPDOWN_VALUES", c -> c.user() == null ? Reply.unauthorized() : Reply.ok(masters(st, "dropdowns")));

		// product groups {"id","name",...}
		s.on("GET_PRODUCTS_GROUP", c -> c.user() == null ? Reply.unauthorized() : Reply.ok(st.list("productGroups")));

		// products of the group given by id or name ("ALL" or none: every product)
		s.on("GET_PRODUCTS", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String group = c.arg(0);
			for (JsonElement g : st.list("productGroups"))
				if (group.equalsIgnoreCase(Store.str(g.getAsJsonObject(), "name")))
					group = Store.str(g.getAsJsonObject(), "id");
			if (group.equalsIgnoreCase("ALL"))
				group = "";
			return Reply.ok(where(st.list("products"), "productGroupType", group));
		});

		// the categories under the product or sub-product given as argument (the product tree:
		// products, their sub-products, the sub-products' variants): [{"id","name","subProductName"}]
		s.on("GET_CATEGORY_ID_BY_PARENT_ID", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonArray found = childrenOf(st.list("products"), c.arg(0));
			return Reply.ok(found == null ? new JsonArray() : found);
		});

		// disposition codes of the level given as argument
		s.on("GET_LATEST_DISPOSITION_CODE", c -> c.user() == null ? Reply.unauthorized() : Reply.ok(where(st.list("dispositionCodes"), "level", c.arg(0))));

		// the statuses of a workflow {"workFlowStatus"} (none: the default workflow): [{"id","nextWorkFlowStatus"}]
		s.on("GET_WF_STATUS", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String wf = Store.str(c.jsonObject(), "workFlowStatus");
			JsonElement statuses = st.object("workflows").get(wf.isEmpty() ? Store.str(st.object("workflows"), "default") : wf);
			return Reply.ok(statuses != null && statuses.isJsonArray() ? statuses : new JsonArray());
		});

		// applications assigned to the user by others: {"leadId","applicationName","applicationNumber","applicationStatus"}
		s.on("GET_ALL_ASSIGN_PROGRAM", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (JsonObject lead : leadsOf(st, u))
				if (!Store.str(lead, "createdBy").equalsIgnoreCase(Store.str(u, "userName"))) {
					JsonObject a = new JsonObject();
					a.addProperty("leadId", Store.str(lead, "leadId"));
					a.addProperty("applicationName", (Store.str(lead, "firstName") + " " + Store.str(lead, "lastName")).trim());
					a.addProperty("applicationNumber", Store.str(lead, "applicationNumber"));
					a.addProperty("applicationStatus", Store.str(lead, "applicationStatus"));
					out.add(a);
				}
			return Reply.ok(out);
		});

		// the user's leads matching every non-empty field of the filter that a lead has
		// (CustomerName: part of the name), newest first
		s.on("GET_SEARCH_MY_LEADS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject filter = c.jsonObject();
			JsonArray out = new JsonArray();
			for (JsonObject lead : leadsOf(st, u))
				if (matches(lead, filter))
					out.add(withAppointment(lead));
			JsonArray newestFirst = new JsonArray();
			for (int i = out.size() - 1; i >= 0; i--)
				newestFirst.add(out.get(i));
			return Reply.ok(newestFirst);
		});

		// appointments of today / from today for 30 days: the leads' appointment dates
		s.on("GET_TODAYS_APPOINTMENT", c -> appointments(st, c, 0, 0));
		s.on("GET_UPCOMING_MONTHS_APPOINTMENT", c -> appointments(st, c, 1, 30));
	}

	/** The subProducts of the category with that id, searched through the whole tree (null when none has it). */
	static JsonArray childrenOf(JsonArray categories, String id) {
		for (JsonElement e : categories) {
			JsonObject category = e.getAsJsonObject();
			JsonElement sub = category.get("subProducts");
			if (id.equalsIgnoreCase(Store.str(category, "id")))
				return sub != null && sub.isJsonArray() ? sub.getAsJsonArray() : new JsonArray();
			if (sub != null && sub.isJsonArray()) {
				JsonArray found = childrenOf(sub.getAsJsonArray(), id);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static JsonArray masters(Store st, String list) {
		JsonElement e = st.object("masters").get(list);
		return e == null ? new JsonArray() : e.getAsJsonArray();
	}

	/** The records whose field equals the value (all of them when the value is empty). */
	static JsonArray where(JsonArray records, String field, String value) {
		if (value == null || value.isEmpty())
			return records;
		JsonArray out = new JsonArray();
		for (JsonElement e : records)
			if (value.equalsIgnoreCase(Store.str(e.getAsJsonObject(), field)))
				out.add(e);
		return out;
	}

	/** The leads that the user created or has been assigned. */
	static List<JsonObject> leadsOf(Store st, JsonObject user) {
		List<JsonObject> out = new ArrayList<>();
		String me = Store.str(user, "userName");
		for (JsonElement e : st.list("leads")) {
			JsonObject lead = e.getAsJsonObject();
			if (me.equalsIgnoreCase(Store.str(lead, "createdBy")) || me.equalsIgnoreCase(Store.str(lead, "assignedTo")))
				out.add(lead);
		}
		return out;
	}

	static boolean matches(JsonObject lead, JsonObject filter) {
		for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
			if (!f.getValue().isJsonPrimitive())
				continue;
			String want = f.getValue().getAsString().trim();
			if (want.isEmpty())
				continue;
			if (f.getKey().equalsIgnoreCase("CustomerName")) {
				String name = Store.str(lead, "firstName") + " " + Store.str(lead, "lastName");
				if (!name.toLowerCase().contains(want.toLowerCase()))
					return false;
				continue;
			}
			for (String k : lead.keySet())
				if (k.equalsIgnoreCase(f.getKey()) && !want.equalsIgnoreCase(Store.str(lead, k)))
					return false;
		}
		return true;
	}

	/** The lead with its appointmentDate (yyyy-MM-ddTHH:mm:ss): stored, or appointmentInDays from today. */
	static JsonObject withAppointment(JsonObject lead) {
		JsonObject l = lead.deepCopy();
		if (!l.has("appointmentDate") && l.has("appointmentInDays"))
			l.addProperty("appointmentDate", LocalDate.now().plusDays(l.get("appointmentInDays").getAsLong()) + "T" + Store.str(l, "appointmentTime"));
		return l;
	}

	static Reply appointments(Store st, Call c, int fromDay, int toDay) {
		JsonObject u = c.user();
		if (u == null)
			return Reply.unauthorized();
		LocalDate today = LocalDate.now(), from = today.plusDays(fromDay), to = today.plusDays(toDay);
		JsonArray out = new JsonArray();
		for (JsonObject lead : leadsOf(st, u)) {
			JsonObject l = withAppointment(lead);
			String date = Store.str(l, "appointmentDate");
			if (date.length() < 10)
				continue;
			LocalDate d = LocalDate.parse(date.substring(0, 10));
			if (!d.isBefore(from) && !d.isAfter(to)) {
				l.addProperty("date", date.substring(0, 10));
				l.addProperty("status", Store.str(l, "applicationStatus"));
				out.add(l);
			}
		}
		return Reply.ok(out);
	}
}
