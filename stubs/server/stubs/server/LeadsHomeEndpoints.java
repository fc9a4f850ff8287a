package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The leads app's own tools behind Home's pages: contacts (seed "contacts": added, searched,
 * viewed, edited, deleted; areas by pin code from seed "pinCodeAreas"), the loan eligibility
 * check, appointments searched from the leads' appointment dates (seed "leads"), FAQs (seed
 * "faqs"), product programs (seed "productPrograms"), the user's performance counted from the
 * leads, Know Your Neighbourhood (the user's leads near a point), users' last known locations
 * (seed "userLocations") and the registration of a new device with a one-time code. Every
 * endpoint but the device registration needs a signed-in user (Bearer token).
 */
public class LeadsHomeEndpoints {

	/** The share of the gross monthly income that all EMIs together may take. */
	static final double EMI_SHARE_OF_INCOME = 0.5;
	/** The age by which a loan has to be repaid. */
	static final int RETIREMENT_AGE = 60;
	/** How far (km) from the given point Know Your Neighbourhood and the location search look. */
	static final double NEIGHBOURHOOD_KM = 10;

	public static void register(StubServer s) {
		Store st = s.store;
		// the users who asked to register a new device and have not yet sent their code
		Set<String> pendingDevices = new LinkedHashSet<>();

		// ---- contacts -------------------------------------------------------------------------

		// a new contact (AddContactPojo): stored for the user; 201 {id, message}, 400 {message}
		s.on("POST_ADD_CONTACT", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			if (Store.str(b, "firstName").trim().isEmpty() || Store.str(b, "mobile").trim().isEmpty())
				return Reply.status(400, "message", "First name and mobile number are required.");
			for (JsonObject other : contactsOf(st, u))
				if (Store.str(other, "mobile").equals(Store.str(b, "mobile").trim()))
					return Reply.status(400, "message", "A contact with mobile number " + Store.str(b, "mobile").trim() + " already exists.");
			JsonObject contact = new JsonObject();
			contact.addProperty("id", "ct-" + st.newId());
			contact.addProperty("createdBy", Store.str(u, "userName"));
			contact.addProperty("createdDate", LocalDateTime.now().withNano(0).toString());
			update(st, contact, b);
			st.list("contacts").add(contact);
			JsonObject out = new JsonObject();
			out.addProperty("id", Store.str(contact, "id"));
			out.addProperty("message", "Contact added successfully.");
			return Reply.json(201, out);
		});

		// the user's contacts matching every non-empty field of the search: name (part of it),
		// mobile (part), product, sub-product, branch, campaign; the field names as either screen
		// sends them ({"Name","Mobile",...} or {"name","mobile",...})
		s.on("POST_SEARCH_CONTACT", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject f = c.jsonObject();
			String name = field(f, "name").toLowerCase(), mobile = field(f, "mobile");
			JsonArray out = new JsonArray();
			for (JsonObject contact : contactsOf(st, u)) {
				if (!name.isEmpty() && !Store.str(contact, "name").toLowerCase().contains(name))
					continue;
				if (!mobile.isEmpty() && !Store.str(contact, "mobile").contains(mobile))
					continue;
				if (!same(field(f, "productId"), contact, "productId") || !same(field(f, "subProductId"), contact, "subProductId")
						|| !same(field(f, "branchId"), contact, "branchId") || !same(field(f, "campaignName"), contact, "campaignName"))
					continue;
				out.add(contact);
			}
			return Reply.ok(out);
		});

		// one contact of the user (ContactDetailResponse), by id
		s.on("VIEW_CONTACT", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject contact = contactOf(st, u, c.arg(0));
			return contact == null ? Reply.status(404, "message", "Contact not found.") : Reply.ok(contact);
		});

		// the edited contact (AddContactPojo with its id): the fields sent replace the stored ones
		s.on("PUT_EDIT_CONTACT", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject contact = contactOf(st, u, Store.str(b, "id"));
			if (contact == null)
				return Reply.status(400, "message", "Contact not found.");
			if (b.has("firstName") && Store.str(b, "firstName").trim().isEmpty())
				return Reply.status(400, "message", "First name is required.");
			update(st, contact, b);
			contact.addProperty("lastModifiedDate", LocalDateTime.now().withNano(0).toString());
			return Reply.status(200, "message", "Contact updated successfully.");
		});

		// removes the contact {"contactId"} of the user
		s.on("DELETE_CONTACT", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			String id = Store.str(c.jsonObject(), "contactId");
			if (id.isEmpty())
				id = c.arg(0);
			JsonObject contact = contactOf(st, u, id);
			if (contact == null)
				return Reply.status(404, "message", "Contact not found.");
			st.list("contacts").remove(contact);
			return Reply.status(200, "message", "Contact deleted successfully.");
		});

		// the areas of a pin code: [{"id","value"}]
		s.onIfAbsent("GET_AREA_BY_PINCODE", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("pinCodeAreas")) {
				JsonObject a = e.getAsJsonObject();
				if (Store.str(a, "pinCode").equals(c.arg(0).trim())) {
					JsonObject area = new JsonObject();
					area.addProperty("id", Store.str(a, "id"));
					area.addProperty("value", Store.str(a, "value"));
					out.add(area);
				}
			}
			return Reply.ok(out);
		});

		// ---- loan eligibility -----------------------------------------------------------------

		// {"Product","SubProduct","GrossMonthlyIncome","TotalCurrentEMIs","InterestRate" (% a
		// year),"LoanTerm" (months),"EmploymentStatus","ApplicantsAge"}: the EMI left free by the
		// income (EMI_SHARE_OF_INCOME of it, less the current EMIs) and the loan it repays over the
		// term; {"message" ("Condition satisfied" when a loan is possible), "loanEligibility",
		// "monthlyRepayment", "totalInterestPayable"}
		s.on("POST_LOAN_ELIGIBILITY_DATA", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			double income = number(b, "GrossMonthlyIncome"), emis = number(b, "TotalCurrentEMIs");
			double rate = number(b, "InterestRate") / (12 * 100);
			int months = (int) number(b, "LoanTerm"), age = (int) number(b, "ApplicantsAge");
			JsonObject out = new JsonObject();
			double freeEmi = income * EMI_SHARE_OF_INCOME - emis;
			if (months <= 0 || rate <= 0) {
				out.addProperty("message", "Interest rate and loan term are required.");
			} else if (freeEmi <= 0) {
				out.addProperty("message", "Current EMIs already take " + Math.round(EMI_SHARE_OF_INCOME * 100) + "% of the income.");
			} else if (age > 0 && age + months / 12.0 > RETIREMENT_AGE) {
				out.addProperty("message", "The loan term goes beyond the age of " + RETIREMENT_AGE + ".");
			} else {
				double growth = Math.pow(1 + rate, months);
				double loan = round(freeEmi * (growth - 1) / (rate * growth));
				out.addProperty("message", "Condition satisfied");
				out.addProperty("loanEligibility", loan);
				out.addProperty("monthlyRepayment", round(freeEmi));
				out.addProperty("totalInterestPayable", round(freeEmi * months - loan));
			}
			return Reply.ok(out);
		});

		// ---- appointments ---------------------------------------------------------------------

		// the user's appointments matching the search {"productId","subProductId","appointmentFrom",
		// "appointmentTo","doaFrom","doaTo" (application date),"applicationStatus","loanAmount"}
		// (dates yyyy-MM-dd..., empty = any): [MyAppoinmentPojo]
		s.on("GET_APPOINMENTS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject f = c.jsonObject();
			JsonArray out = new JsonArray();
			for (JsonObject lead : appointmentsOf(st, u)) {
				String date = Store.str(lead, "appointmentDate");
				if (!inRange(date, Store.str(f, "appointmentFrom"), Store.str(f, "appointmentTo"))
						|| !inRange(Store.str(lead, "createdDate"), Store.str(f, "doaFrom"), Store.str(f, "doaTo")))
					continue;
				if (!same(Store.str(f, "productId"), lead, "productId") || !same(Store.str(f, "subProductId"), lead, "subproductId")
						|| !same(Store.str(f, "applicationStatus"), lead, "applicationStatus") || !same(Store.str(f, "loanAmount"), lead, "loanAmount"))
					continue;
				out.add(appointment(lead));
			}
			return Reply.ok(out);
		});

		// the user's appointments whose applicant or product name holds the text given as argument
		s.on("SEARCH_MY_APPOINMENTS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			String text = c.arg(0).trim().toLowerCase();
			JsonArray out = new JsonArray();
			for (JsonObject lead : appointmentsOf(st, u)) {
				JsonObject a = appointment(lead);
				if (Store.str(a, "applicantName").toLowerCase().contains(text) || Store.str(a, "productName").toLowerCase().contains(text)
						|| Store.str(a, "subProductName").toLowerCase().contains(text))
					out.add(a);
			}
			return Reply.ok(out);
		});

		// ---- help and products ----------------------------------------------------------------

		// every FAQ: [{"id","question","shortAnswer","longAnswer",...}]
		s.on("GET_VIEW_FAQS", c -> c.user() == null ? Reply.unauthorized() : Reply.ok(st.list("faqs")));

		// one FAQ, by id
		s.on("GET_VIEW_FAQS_BY_ID", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			for (JsonElement e : st.list("faqs"))
				if (Store.str(e.getAsJsonObject(), "id").equals(c.arg(0)))
					return Reply.ok(e);
			return Reply.status(404, "message", "FAQ not found.");
		});

		// the FAQs whose question or answers hold the text (argument, or {"searchText"} sent)
		s.on("POST_SEARCH_FAQS", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String text = (c.arg(0).isEmpty() ? Store.str(c.jsonObject(), "searchText") : c.arg(0)).trim().toLowerCase();
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("faqs")) {
				JsonObject faq = e.getAsJsonObject();
				if ((Store.str(faq, "question") + " " + Store.str(faq, "shortAnswer") + " " + Store.str(faq, "longAnswer")).toLowerCase().contains(text))
					out.add(faq);
			}
			return Reply.ok(out);
		});

		// the product programs whose name, product or sub-product holds the text given as argument
		// (none: all of them): [ProductProgramPojo]
		s.on("POST_SEARCH_PRODUCT_PROGRAM", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String text = c.arg(0).trim().toLowerCase();
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("productPrograms")) {
				JsonObject p = e.getAsJsonObject();
				if ((Store.str(p, "programName") + " " + Store.str(p, "productName") + " " + Store.str(p, "subProductName")).toLowerCase().contains(text))
					out.add(p);
			}
			return Reply.ok(out);
		});

		// ---- performance ----------------------------------------------------------------------

		// the user's leads counted by status: [{"applicationStatus","leadCount"}]
		s.onIfAbsent("GET_MYPERFORMANCE_TILLDATE", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (Map.Entry<String, List<JsonObject>> g : byStatus(HomeEndpoints.leadsOf(st, u)).entrySet()) {
				JsonObject o = new JsonObject();
				o.addProperty("applicationStatus", g.getKey());
				o.addProperty("leadCount", String.valueOf(g.getValue().size()));
				out.add(o);
			}
			return Reply.ok(out);
		});

		// the user's leads created this month, by status: [{"applicationStatus","leadCount","leadsOutPut"}],
		// an entry for every status that GET_MYPERFORMANCE_TILLDATE counts, in its order (zero where
		// none this month), since the screen takes the entry of a tapped row by its position
		s.onIfAbsent("GET_MYPERFORMANCE_TILLMONTH", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			String month = LocalDate.now().toString().substring(0, 7);
			Map<String, List<JsonObject>> groups = byStatus(HomeEndpoints.leadsOf(st, u));
			for (List<JsonObject> g : groups.values())
				g.removeIf(lead -> !Store.str(lead, "createdDate").startsWith(month));
			JsonArray out = new JsonArray();
			for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
				JsonObject o = new JsonObject();
				o.addProperty("applicationStatus", g.getKey());
				o.addProperty("leadCount", g.getValue().size());
				o.add("leadsOutPut", array(g.getValue()));
				out.add(o);
			}
			return Reply.ok(out);
		});

		// the user's leads by how long they have gone without an update (last modified, else
		// created): [{"noUpdateSinceDays","leadCount","leadsOutPut"}]
		s.onIfAbsent("GET_MYPERFORMANCE_QUEUE", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			String[] names = {"0-7 days", "8-15 days", "16-30 days", "Above 30 days"};
			Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
			for (String n : names)
				groups.put(n, new ArrayList<>());
			for (JsonObject lead : HomeEndpoints.leadsOf(st, u)) {
				String last = Store.str(lead, "lastModifiedDate").isEmpty() ? Store.str(lead, "createdDate") : Store.str(lead, "lastModifiedDate");
				if (last.length() < 10)
					continue;
				long days = ChronoUnit.DAYS.between(LocalDate.parse(last.substring(0, 10)), LocalDate.now());
				groups.get(names[days <= 7 ? 0 : days <= 15 ? 1 : days <= 30 ? 2 : 3]).add(lead);
			}
			JsonArray out = new JsonArray();
			for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
				JsonObject o = new JsonObject();
				o.addProperty("noUpdateSinceDays", g.getKey());
				o.addProperty("leadCount", g.getValue().size());
				o.add("leadsOutPut", array(g.getValue()));
				out.add(o);
			}
			return Reply.ok(out);
		});

		// ---- locations ------------------------------------------------------------------------

		// the user's leads within NEIGHBOURHOOD_KM of {"Latitude","Longitude"}: [{"latitude","longitude","customId"}]
		s.on("GET_KYN", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			double lat = number(b, "Latitude"), lon = number(b, "Longitude");
			JsonArray out = new JsonArray();
			for (JsonObject lead : HomeEndpoints.leadsOf(st, u)) {
				if (Store.str(lead, "latitude").isEmpty() || Store.str(lead, "longitude").isEmpty())
					continue;
				if (km(lat, lon, number(lead, "latitude"), number(lead, "longitude")) <= NEIGHBOURHOOD_KM) {
					JsonObject p = new JsonObject();
					p.addProperty("latitude", Store.str(lead, "latitude"));
					p.addProperty("longitude", Store.str(lead, "longitude"));
					p.addProperty("customId", Store.str(lead, "applicationNumber").isEmpty() ? Store.str(lead, "leadId") : Store.str(lead, "applicationNumber"));
					out.add(p);
				}
			}
			return Reply.ok(out);
		});

		// users' last known locations (seed "userLocations") of {"UserId"}, {"MobileNumber"} or
		// near {"IsSearchByLocation":true,"Latitude","Longitude"}: [UserDetail]
		s.on("SEARCH_USER_CURRENT_LOCATION", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("userLocations")) {
				JsonObject l = e.getAsJsonObject();
				boolean hit;
				if (Store.bool(b, "IsSearchByLocation", false))
					hit = km(number(b, "Latitude"), number(b, "Longitude"), number(l, "latitude"), number(l, "longitude")) <= NEIGHBOURHOOD_KM;
				else if (b.has("UserId"))
					hit = Store.str(l, "userId").equals(Store.str(b, "UserId").trim());
				else
					hit = b.has("MobileNumber") && Store.str(l, "mobileNumber").equals(Store.str(b, "MobileNumber").trim());
				if (hit)
					out.add(l);
			}
			return Reply.ok(out);
		});

		// ---- a new device ---------------------------------------------------------------------

		// {"email" (user name or e-mail),"IMEI"} or, to send the code again, {"userName"}: a
		// one-time code to the user (no sign-in); 400 {"modelState":{"":[message]}}
		s.on("POST_REGISTER_NEW_DEVICE", c -> {
			JsonObject b = c.jsonObject();
			String name = b.has("email") ? Store.str(b, "email") : Store.str(b, "userName");
			JsonObject u = st.findUser(name, c.tenant);
			if (u == null)
				return modelState("The user name or e-mail " + name.trim() + " is not registered.");
			pendingDevices.add(Store.str(u, "userName"));
			String otp = st.newOtp(u);
			if (s.log)
				System.out.println("[server] device registration code for " + Store.str(u, "userName") + ": " + otp);
			return Reply.status(200, "message", "OTP sent to the registered e-mail.");
		});

		// {"OTP","iMEI"}: the code sent to a user who asked to register a device; the device
		// becomes that user's registered one
		s.on("POST_REGISTER_NEW_DEVICE_OTP_IMEI", c -> {
			JsonObject b = c.jsonObject();
			for (String name : new ArrayList<>(pendingDevices)) {
				JsonObject u = st.findUser(name, null);
				if (u != null && st.useOtp(u, Store.str(b, "OTP"))) {
					pendingDevices.remove(name);
					u.addProperty("device", Store.str(b, "iMEI"));
					return Reply.status(200, "message", "Device registered.");
				}
			}
			return Reply.status(400, "message", "Invalid OTP.");
		});

		// ---- dashboard ------------------------------------------------------------------------

		// a recent lead opened from the dashboard: the same lead as GET_LEAD_BY_ID gives
		s.on("GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS", c -> {
			StubServer.Handler byId = s.handler("GET_LEAD_BY_ID");
			return byId == null ? Reply.status(404, "message", "No such endpoint: GET_LEAD_BY_ID") : byId.handle(c);
		});
	}

	/** The user's contacts. */
	static List<JsonObject> contactsOf(Store st, JsonObject user) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : st.list("contacts")) {
			JsonObject contact = e.getAsJsonObject();
			if (Store.str(contact, "createdBy").equalsIgnoreCase(Store.str(user, "userName"))) {
				complete(contact);
				out.add(contact);
			}
		}
		return out;
	}

	static JsonObject contactOf(Store st, JsonObject user, String id) {
		for (JsonObject contact : contactsOf(st, user))
			if (Store.str(contact, "id").equals(id))
				return contact;
		return null;
	}

	/** Copies the sent fields (non-null values) into the contact and completes the names derived from them. */
	static void update(Store st, JsonObject contact, JsonObject sent) {
		for (Map.Entry<String, JsonElement> e : sent.entrySet())
			if (!e.getKey().equals("id") && e.getValue().isJsonPrimitive())
				contact.addProperty(e.getKey(), e.getValue().getAsString().trim());
		if (Store.str(contact, "productName").isEmpty() || Store.str(contact, "subProductName").isEmpty()) {
			JsonObject product = category(st.list("products"), Store.str(contact, "productId"));
			JsonObject sub = product == null ? null : category(HomeEndpoints.childrenOf(st.list("products"), Store.str(contact, "productId")), Store.str(contact, "subProductId"));
			if (product != null && Store.str(contact, "productName").isEmpty())
				contact.addProperty("productName", Store.str(product, "name"));
			if (sub != null && Store.str(contact, "subProductName").isEmpty())
				contact.addProperty("subProductName", Store.str(sub, "name"));
		}
		if (Store.str(contact, "cityName").isEmpty() && !Store.str(contact, "cityId").isEmpty()) {
			JsonObject city = category(HomeEndpoints.masters(st, "cities"), Store.str(contact, "cityId"));
			if (city != null)
				contact.addProperty("cityName", Store.str(city, "name"));
		}
		contact.addProperty("name", (Store.str(contact, "firstName") + " " + Store.str(contact, "lastName")).trim());
		contact.addProperty("mobileNumber", Store.str(contact, "mobile"));
		contact.addProperty("subproductId", Store.str(contact, "subProductId"));
		contact.addProperty("subproductName", Store.str(contact, "subProductName"));
	}

	/**
	 * Fills the fields that a contact stored in the search's shape (name, mobileNumber,
	 * subproductId, subproductName) lacks in the detail's shape (firstName, lastName, mobile,
	 * subProductId, subProductName), so both screens read every stored contact.
	 */
	static void complete(JsonObject contact) {
		if (Store.str(contact, "mobile").isEmpty())
			contact.addProperty("mobile", Store.str(contact, "mobileNumber"));
		if (Store.str(contact, "subProductId").isEmpty())
			contact.addProperty("subProductId", Store.str(contact, "subproductId"));
		if (Store.str(contact, "subProductName").isEmpty())
			contact.addProperty("subProductName", Store.str(contact, "subproductName"));
		String name = Store.str(contact, "name"), first = Store.str(contact, "firstName");
		if (!contact.has("lastName") && name.startsWith(first))
			contact.addProperty("lastName", name.substring(first.length()).trim());
	}

	/** The category (product, sub-product, city ...) with that id, or null. */
	static JsonObject category(JsonArray categories, String id) {
		if (categories == null || id.isEmpty())
			return null;
		for (JsonElement e : categories)
			if (id.equalsIgnoreCase(Store.str(e.getAsJsonObject(), "id")))
				return e.getAsJsonObject();
		return null;
	}

	/** The value sent under the name, whatever the case of its first letter ("Name" or "name"). */
	static String field(JsonObject sent, String name) {
		String upper = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		return (sent.has(name) ? Store.str(sent, name) : Store.str(sent, upper)).trim();
	}

	/** True when nothing is wanted or the record's field equals it (case ignored). */
	static boolean same(String wanted, JsonObject record, String field) {
		return wanted == null || wanted.trim().isEmpty() || wanted.trim().equalsIgnoreCase(Store.str(record, field));
	}

	/** True when the date (yyyy-MM-dd...) lies within the bounds (yyyy-MM-dd..., empty = open). */
	static boolean inRange(String date, String from, String to) {
		if (from.isEmpty() && to.isEmpty())
			return true;
		if (date.length() < 10)
			return false;
		String day = date.substring(0, 10);
		return (from.length() < 10 || day.compareTo(from.substring(0, 10)) >= 0) && (to.length() < 10 || day.compareTo(to.substring(0, 10)) <= 0);
	}

	/** The user's leads that have an appointment, with its date. */
	static List<JsonObject> appointmentsOf(Store st, JsonObject user) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject lead : HomeEndpoints.leadsOf(st, user)) {
			JsonObject l = HomeEndpoints.withAppointment(lead);
			if (Store.str(l, "appointmentDate").length() >= 10)
				out.add(l);
		}
		return out;
	}

	/** A lead as an appointment (MyAppoinmentPojo). */
	static JsonObject appointment(JsonObject lead) {
		JsonObject a = new JsonObject();
		a.addProperty("id", Store.str(lead, "leadId"));
		a.addProperty("productId", Store.str(lead, "productId"));
		a.addProperty("subProductId", Store.str(lead, "subproductId"));
		a.addProperty("productName", Store.str(lead, "productName"));
		a.addProperty("subProductName", Store.str(lead, "subProductName"));
		a.addProperty("applicantName", (Store.str(lead, "firstName") + " " + Store.str(lead, "lastName")).trim());
		a.addProperty("contactNo", Store.str(lead, "mobileNumber"));
		a.addProperty("appointmentDate", Store.str(lead, "appointmentDate"));
		a.addProperty("lattitude", Store.str(lead, "latitude"));
		a.addProperty("longitude", Store.str(lead, "longitude"));
		a.add("leadAddresses", lead.has("leadAddresses") && lead.get("leadAddresses").isJsonArray() ? lead.get("leadAddresses") : new JsonArray());
		return a;
	}

	static Map<String, List<JsonObject>> byStatus(List<JsonObject> leads) {
		Map<String, List<JsonObject>> out = new LinkedHashMap<>();
		for (JsonObject lead : leads)
			out.computeIfAbsent(Store.str(lead, "applicationStatus"), k -> new ArrayList<>()).add(lead);
		return out;
	}

	static JsonArray array(List<JsonObject> records) {
		JsonArray out = new JsonArray();
		for (JsonObject r : records)
			out.add(r);
		return out;
	}

	/** The member as a number (0 when absent or not a number). */
	static double number(JsonObject o, String key) {
		try {
			return Double.parseDouble(Store.str(o, key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	/** Great-circle distance in km. */
	static double km(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** 400 {"modelState":{"":[message]}}, the registration screens' error shape. */
	static Reply modelState(String message) {
		JsonObject state = new JsonObject();
		JsonArray messages = new JsonArray();
		messages.add(message);
		state.add("", messages);
		JsonObject out = new JsonObject();
		out.add("modelState", state);
		return Reply.json(400, out);
	}
}
