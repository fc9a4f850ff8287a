package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Collections' loan accounts: the account search, an account's details, the agent's account lists
 * (all / attempted / unattempted / paid, a page at a time), the top ten, today's promises to pay,
 * the feedback (disposition) masters, a posted feedback and each account's last three feedbacks,
 * payments and notes, and the messages sent to a customer (SMS templates, payment links, video
 * call links, communication history).
 * <p>
 * Accounts are the seed's "accounts", one plain record each:
 * {"id", "accountNo", "agent" (user name of the field agent), "customer": {"name","mobile","email"},
 * "address": {"line","area","city","state","lat","lng"}, "overdue": {"emi","principal","interest",
 * "charges","penal","total","pos","tos","dpd"}, "bucket", "product": {"group","name","subProduct"},
 * "ptps": [{"date" (yyyy-MM-dd) or "inDays" (from today),"time","amount"}], "payments":
 * [{"receiptNo","amount","paymentDate" or "daysAgo","collectionMode","collectorName",
 * "instrumentNo","bankName","branchName","branchCity","ifscCode"}], "feedbacks": [{"feedbackDate",
 * "dispositionCode","remarks","ptpDate","ptpAmount","contactNumber","collectorFirstName",
 * "collectorLastName",...}], "notes": [{"code","description","createdDate","userName","userCode"}]}.
 * Receipts that the receipt endpoints store (seed "receipts", by "customerAccountNo") count as the
 * account's payments too. Disposition groups and their codes are the seed's "dispositionGroups";
 * messages sent are kept in "communications". Every endpoint needs a signed-in user.
 */
public class CollectionsEndpoints {
	static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

	public static void register(StubServer s) {
		Store st = s.store;

		// {"name","accountNumber","area","mobile"}: the accounts that match every field given
		// (name, number and area: a part of it, any case; mobile: the whole number)
		s.on("SEARCH_ACCOUNT", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			String name = Store.str(b, "name").trim().toLowerCase(Locale.ROOT);
			String number = Store.str(b, "accountNumber").trim().toLowerCase(Locale.ROOT);
			String area = Store.str(b, "area").trim().toLowerCase(Locale.ROOT);
			String mobile = Store.str(b, "mobile").trim();
			if (name.isEmpty() && number.isEmpty() && area.isEmpty() && mobile.isEmpty())
				return Reply.status(400, "message", "Any one of the search field is required");
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("accounts")) {
				JsonObject a = e.getAsJsonObject();
				if (!name.isEmpty() && !Store.str(part(a, "customer"), "name").toLowerCase(Locale.ROOT).contains(name))
					continue;
				if (!number.isEmpty() && !Store.str(a, "accountNo").toLowerCase(Locale.ROOT).contains(number))
					continue;
				if (!area.isEmpty() && !Store.str(part(a, "address"), "area").toLowerCase(Locale.ROOT).contains(area))
					continue;
				if (!mobile.isEmpty() && !mobile.equals(Store.str(part(a, "customer"), "mobile")))
					continue;
				out.add(details(st, a));
			}
			return Reply.ok(out);
		});

		// the account whose number follows the name: AccountDetails; 400 {"message"} when unknown
		s.on("GETACCOUNTDETAILS", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject a = account(st, c.arg(0));
			return a == null ? notFound(c.arg(0)) : Reply.ok(details(st, a));
		});
		s.on("ACCOUNT_DETAILS_ON_ACCOUNTNO", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject a = account(st, c.arg(0));
			return a == null ? notFound(c.arg(0)) : Reply.ok(details(st, a));
		});

		// the agent's accounts as the device keeps them: [{"id","accountNo","fullName"}] and the
		// full details of each
		s.on("GETACCOUNTSALLOCATIONS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (JsonObject a : accountsOf(st, u)) {
				JsonObject o = new JsonObject();
				o.add("id", a.get("id"));
				o.addProperty("accountNo", Store.str(a, "accountNo"));
				o.addProperty("fullName", Store.str(part(a, "customer"), "name"));
				out.add(o);
			}
			return Reply.ok(out);
		});
		s.on("GETACCOUNT_DETAILS_LIST", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (JsonObject a : accountsOf(st, u))
				out.add(details(st, a));
			return Reply.ok(out);
		});

		// a page of the agent's accounts, "NAME/<skip>/<take>":
		// {"accountDetails":[TopTenAccount], "count": all that the list holds}
		String[] lists = {"MY_ACCOUNTS", "ATTEMPTED_ACCOUNTS", "UNATTEMPTED_ACCOUNTS", "PAID_ACCOUNTS"};
		for (String list : lists)
			s.on(list, c -> {
				JsonObject u = c.user();
				if (u == null)
					return Reply.unauthorized();
				List<JsonObject> accounts = new ArrayList<>();
				for (JsonObject a : accountsOf(st, u))
					if (list.equals("MY_ACCOUNTS")
							|| list.equals("ATTEMPTED_ACCOUNTS") && array(a, "feedbacks").size() > 0
							|| list.equals("UNATTEMPTED_ACCOUNTS") && array(a, "feedbacks").size() == 0
							|| list.equals("PAID_ACCOUNTS") && paidThisMonth(st, a))
						accounts.add(a);
				int skip = (int) number(c.arg(0)), take = c.arg(1).isEmpty() ? 10 : (int) number(c.arg(1));
				JsonArray page = new JsonArray();
				for (int i = Math.max(skip, 0); i < accounts.size() && i < skip + take; i++)
					page.add(listed(st, accounts.get(i)));
				JsonObject o = new JsonObject();
				o.add("accountDetails", page);
				o.addProperty("count", accounts.size());
				return Reply.ok(o);
			});

		// the agent's ten accounts with the highest principal outstanding: [TopTenAccount]
		s.on("TOP_10_ACCOUNT", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			List<JsonObject> accounts = accountsOf(st, u);
			accounts.sort(Comparator.comparingDouble((JsonObject a) -> number(Store.str(part(a, "overdue"), "pos"))).reversed());
			JsonArray out = new JsonArray();
			for (int i = 0; i < accounts.size() && i < 10; i++)
				out.add(listed(st, accounts.get(i)));
			return Reply.ok(out);
		});

		// the agent's accounts with a promise to pay due today, or from {"FromDate","ToDate"}
		// (yyyy-MM-dd) when both are sent:
		// [{"id","ptp","bucket","pos","accountNo","firstName","area","lattitude","longitude",
		// "locationName","latitude","createdDate","date"}]
		s.on("TODAY_PTP_DETAILS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			String today = LocalDate.now().toString();
			String from = Store.str(c.jsonObject(), "FromDate"), to = Store.str(c.jsonObject(), "ToDate");
			if (from.isEmpty() || to.isEmpty())
				from = to = today;
			JsonArray out = new JsonArray();
			for (JsonObject a : accountsOf(st, u))
				for (JsonElement e : array(a, "ptps")) {
					String ptp = ptpStamp(e.getAsJsonObject());
					if (ptp.substring(0, 10).compareTo(from) < 0 || ptp.substring(0, 10).compareTo(to) > 0)
						continue;
					JsonObject o = new JsonObject();
					o.add("id", a.get("id"));
					o.addProperty("ptp", ptp);
					o.addProperty("bucket", Store.str(a, "bucket"));
					o.addProperty("pos", Store.str(part(a, "overdue"), "pos"));
					o.addProperty("accountNo", Store.str(a, "accountNo"));
					o.addProperty("firstName", Store.str(part(a, "customer"), "name"));
					o.addProperty("area", Store.str(part(a, "address"), "area"));
					o.addProperty("lattitude", Store.str(part(a, "address"), "lat"));
					o.addProperty("longitude", Store.str(part(a, "address"), "lng"));
					// the same row as the route map reads it (GeoLocationResultPojo)
					o.addProperty("locationName", Store.str(part(a, "customer"), "name"));
					o.addProperty("latitude", Store.str(part(a, "address"), "lat"));
					o.addProperty("createdDate", ptp);
					o.addProperty("date", ptp.substring(0, 10));
					out.add(o);
				}
			return Reply.ok(out);
		});

		// the buckets of the agent's accounts: [{"id","name"}]
		s.on("GET_BUCKET_VAL", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			Set<String> buckets = new java.util.TreeSet<>();
			for (JsonObject a : accountsOf(st, u))
				buckets.add(Store.str(a, "bucket"));
			JsonArray out = new JsonArray();
			for (String b : buckets) {
				JsonObject o = new JsonObject();
				o.addProperty("id", b);
				o.addProperty("name", b);
				out.add(o);
			}
			return Reply.ok(out);
		});

		// the sub-products of the product with the id after the name: [{"code"}], from the
		// products (seed "products") and the sub-products the accounts of that product carry
		s.on("GET_SUB_PRODUCTS", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String product = c.arg(0), name = null;
			Set<String> codes = new LinkedHashSet<>();
			for (JsonElement e : st.list("products")) {
				JsonObject p = e.getAsJsonObject();
				if (product.equals(Store.str(p, "id"))) {
					name = Store.str(p, "name");
					for (JsonElement sp : array(p, "subProducts"))
						codes.add(Store.str(sp.getAsJsonObject(), "name"));
				}
			}
			for (JsonElement e : st.list("accounts")) {
				JsonObject p = part(e.getAsJsonObject(), "product");
				if (Store.str(p, "name").equalsIgnoreCase(name) && !Store.str(p, "subProduct").isEmpty())
					codes.add(Store.str(p, "subProduct"));
			}
			JsonArray out = new JsonArray();
			for (String code : codes) {
				JsonObject o = new JsonObject();
				o.addProperty("code", code);
				out.add(o);
			}
			return Reply.ok(out);
		});

		// disposition groups [{"id","name"}] and the codes of a group {"DispositionGroupId"}:
		// [{"id","name","code","dispositionCode","shortDescription","longDescription"}]
		s.on("GET_DISP_GROUP", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("dispositionGroups")) {
				JsonObject o = new JsonObject();
				o.addProperty("id", Store.str(e.getAsJsonObject(), "id"));
				o.addProperty("name", Store.str(e.getAsJsonObject(), "name"));
				out.add(o);
			}
			return Reply.ok(out);
		});
		s.on("DISP_CODE", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String group = Store.str(c.jsonObject(), "DispositionGroupId");
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("dispositionGroups"))
				if (group.isEmpty() || group.equals(Store.str(e.getAsJsonObject(), "id")))
					for (JsonElement code : array(e.getAsJsonObject(), "codes"))
						out.add(code(code.getAsJsonObject()));
			return Reply.ok(out);
		});

		// {"DispositionCodeId"}: the code when it is one of the masters, else 400 {"message"}
		s.on("DISP_CODE_VALIDATE", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String id = Store.str(c.jsonObject(), "DispositionCodeId");
			for (JsonElement e : st.list("dispositionGroups"))
				for (JsonElement code : array(e.getAsJsonObject(), "codes"))
					if (id.equals(Store.str(code.getAsJsonObject(), "id")))
						return Reply.ok(code(code.getAsJsonObject()));
			return Reply.status(400, "message", "Invalid disposition code.");
		});

		// a feedback (UpdateFeedback) on an account, POST from the screens, PUT from the offline
		// sync: kept as the account's latest feedback; a PTP date (and amount) in it is a new
		// promise to pay
		s.on("UPDATE_FEEDBACK_URL", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			String no = Store.str(b, "accountNo").trim();
			JsonObject a = account(st, no);
			if (a == null)
				return no.isEmpty() ? Reply.status(400, "message", "Account number is required.") : notFound(no);
			String code = Store.str(b, "dispositionCode").trim();
			if (code.isEmpty())
				return Reply.status(400, "message", "Disposition code is required.");
			JsonObject profile = u.has("profile") ? u.getAsJsonObject("profile") : new JsonObject();
			JsonObject f = b.deepCopy();
			f.addProperty("feedbackDate", LocalDateTime.now().format(STAMP));
			f.addProperty("collectorFirstName", Store.str(profile, "firstName"));
			f.addProperty("collectorLastName", Store.str(profile, "lastName"));
			f.addProperty("contactNumber", Store.str(b, "newContactNo").isEmpty()
					? Store.str(part(a, "customer"), "mobile") : Store.str(b, "newContactNo"));
			f.addProperty("ptpAmount", b.has("ptpAmount") && !b.get("ptpAmount").isJsonNull() ? Store.str(b, "ptpAmount") : "");
			f.addProperty("agent", Store.str(u, "userName"));
			array(a, "feedbacks").add(f);
			String ptpDate = Store.str(b, "ptpDate");
			if (ptpDate.length() >= 10) {
				JsonObject p = new JsonObject();
				p.addProperty("date", ptpDate.substring(0, 10));
				p.addProperty("time", ptpDate.length() >= 19 ? ptpDate.substring(11, 19) : "00:00:00");
				p.addProperty("amount", number(Store.str(f, "ptpAmount")));
				array(a, "ptps").add(p);
			}
			return Reply.status(200, "message", "Feedback saved.");
		});

		// {"accountNo","count"}: the account's latest feedbacks, newest first
		s.on("VIEW_LAST_THREE_FEEDBACK", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject a = account(st, Store.str(b, "accountNo"));
			if (a == null)
				return notFound(Store.str(b, "accountNo"));
			int count = b.has("count") ? (int) number(Store.str(b, "count")) : 3;
			JsonArray out = new JsonArray();
			for (JsonObject f : latest(array(a, "feedbacks"), count)) {
				JsonObject o = new JsonObject();
				for (String k : new String[]{"feedbackDate", "dispositionCode", "ptpDate", "collectorFirstName",
						"collectorLastName", "contactNumber", "remarks", "ptpAmount"})
					o.addProperty(k, Store.str(f, k));
				out.add(o);
			}
			return Reply.ok(out);
		});

		// "<accountNo>/<count>": the account's latest payments (its own and the receipts issued
		// on it), newest first: [Payment]
		s.on("VIEW_LAST_THREE_PAYMENT", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject a = account(st, c.arg(0));
			if (a == null)
				return notFound(c.arg(0));
			List<JsonObject> payments = payments(st, a);
			payments.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "paymentDate")).reversed());
			int count = c.arg(1).isEmpty() ? 3 : (int) number(c.arg(1));
			JsonArray out = new JsonArray();
			for (int i = 0; i < payments.size() && i < count; i++)
				out.add(payments.get(i));
			return Reply.ok(out);
		});

		// the account's latest three notes, newest first: [{"code","description","createdDate","userName","userCode"}]
		s.on("VIEW_LAST_THREE_NOTES", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject a = account(st, c.arg(0));
			if (a == null)
				return notFound(c.arg(0));
			JsonArray out = new JsonArray();
			for (JsonObject n : latest(array(a, "notes"), 3))
				out.add(n);
			return Reply.ok(out);
		});

		// messages to the customer of an account, kept in "communications": an SMS template
		// {"AccountId","Template"}, a history entry {"AccountId","Template","ExecutionDate",
		// "Channel","Status"}, a payment link {"accountno","amount","mobileNo","eMailId",
		// "onlinePayPartnerName"} and a video call link {"AccountId","MobileNumber","emailid",
		// "CustomerName","Link"}
		s.on("SEND_MESSAGE", c -> communicate(st, c, "AccountId", "SMS"));
		s.on("COMMUNICATION_HISTORY", c -> communicate(st, c, "AccountId", null));
		s.on("SEND_PAYMENT_LINK", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			if (number(Store.str(b, "amount")) <= 0)
				return Reply.status(400, "message", "Amount should be greater than 0.");
			if (Store.str(b, "mobileNo").trim().isEmpty() && Store.str(b, "eMailId").trim().isEmpty())
				return Reply.status(400, "message", "Mobile number or e-mail id is required.");
			return communicate(st, c, "accountno", "PaymentLink");
		});
		s.on("SEND_VIDEO_CALL_SMS", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			if (Store.str(b, "Link").trim().isEmpty() || Store.str(b, "MobileNumber").trim().isEmpty())
				return Reply.status(400, "message", "Mobile number and link are required.");
			return communicate(st, c, "AccountId", "VideoCall");
		});
	}

	/** Keeps the message for the account named by the id or number in the field; 400 when there is none. */
	static Reply communicate(Store st, Call c, String accountField, String channel) {
		JsonObject u = c.user();
		if (u == null)
			return Reply.unauthorized();
		JsonObject b = c.jsonObject();
		String key = Store.str(b, accountField).trim();
		JsonObject a = account(st, key);
		if (a == null)
			for (JsonElement e : st.list("accounts"))
				if (!key.isEmpty() && key.equals(Store.str(e.getAsJsonObject(), "id")))
					a = e.getAsJsonObject();
		if (a == null)
			return notFound(key);
		JsonObject m = b.deepCopy();
		m.addProperty("id", st.newId());
		m.addProperty("accountNo", Store.str(a, "accountNo"));
		if (channel != null)
			m.addProperty("Channel", channel);
		m.addProperty("sentBy", Store.str(u, "userName"));
		m.addProperty("sentAt", LocalDateTime.now().format(STAMP));
		st.list("communications").add(m);
		JsonObject o = new JsonObject();
		o.addProperty("id", Store.str(m, "id"));
		o.addProperty("message", "Sent.");
		return Reply.ok(o);
	}

	/** The loan accounts allocated to the user (by "agent"). */
	public static List<JsonObject> accountsOf(Store st, JsonObject user) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : st.list("accounts"))
			if (Store.str(user, "userName").equalsIgnoreCase(Store.str(e.getAsJsonObject(), "agent")))
				out.add(e.getAsJsonObject());
		return out;
	}

	/** The account with the number (any case), or null. */
	public static JsonObject account(Store st, String accountNo) {
		for (JsonElement e : st.list("accounts"))
			if (accountNo != null && !accountNo.trim().isEmpty() && accountNo.trim().equalsIgnoreCase(Store.str(e.getAsJsonObject(), "accountNo")))
				return e.getAsJsonObject();
		return null;
	}

	/** The account as the app's AccountDetails (and SearchAccountDetails) reads it. */
	public static JsonObject details(Store st, JsonObject a) {
		JsonObject customer = part(a, "customer"), address = part(a, "address"), overdue = part(a, "overdue"),
				product = part(a, "product");
		JsonObject o = new JsonObject();
		o.add("id", a.get("id"));
		o.addProperty("accountNo", Store.str(a, "accountNo"));
		o.addProperty("contractId", Store.str(a, "accountNo"));
		o.addProperty("agreementId", Store.str(a, "accountNo"));
		o.addProperty("consumerId", Store.str(a, "id"));
		o.addProperty("customerName", Store.str(customer, "name"));
		o.addProperty("mobileNo", Store.str(customer, "mobile"));
		o.addProperty("eMailId", Store.str(customer, "email"));
		o.addProperty("address", Store.str(address, "line"));
		o.addProperty("area", Store.str(address, "area"));
		o.addProperty("city", Store.str(address, "city"));
		o.addProperty("state", Store.str(address, "state"));
		o.addProperty("productName", Store.str(product, "name"));
		o.addProperty("currentBucket", (int) number(Store.str(a, "bucket")));
		o.addProperty("monthStartingBucket", (int) number(Store.str(a, "bucket")));
		o.addProperty("currentDPD", Store.str(overdue, "dpd"));
		o.addProperty("emiAmount", number(Store.str(overdue, "emi")));
		o.addProperty("emI_OD_AMT", Store.str(overdue, "emi"));
		o.addProperty("principlE_OVERDUE", number(Store.str(overdue, "principal")));
		o.addProperty("interesT_OVERDUE", number(Store.str(overdue, "interest")));
		o.addProperty("chargE_OVERDUE", number(Store.str(overdue, "charges")));
		o.addProperty("penaL_PENDING", Store.str(overdue, "penal"));
		o.addProperty("totaL_OVERDUE_AMT", number(Store.str(overdue, "total")));
		o.addProperty("pos", Store.str(overdue, "pos"));
		o.addProperty("currenT_POS", number(Store.str(overdue, "pos")));
		o.addProperty("tos", Store.str(overdue, "tos"));
		JsonObject ptp = latestPtp(a);
		o.addProperty("ptpDate", ptp == null ? "" : ptpStamp(ptp));
		o.addProperty("ptpAmount", ptp == null ? 0 : number(Store.str(ptp, "amount")));
		o.addProperty("latestPTPAmount", ptp == null ? "" : Store.str(ptp, "amount"));
		o.addProperty("isPaid", paidThisMonth(st, a));
		return o;
	}

	/** The account as the lists (TopTenAccount) read it. */
	static JsonObject listed(Store st, JsonObject a) {
		JsonObject o = new JsonObject();
		o.add("id", a.get("id"));
		o.addProperty("accountNo", Store.str(a, "accountNo"));
		o.addProperty("customerName", Store.str(part(a, "customer"), "name"));
		o.addProperty("firstName", Store.str(part(a, "customer"), "name"));
		o.addProperty("area", Store.str(part(a, "address"), "area"));
		o.addProperty("bucket", (int) number(Store.str(a, "bucket")));
		o.addProperty("pos", number(Store.str(part(a, "overdue"), "pos")));
		JsonObject ptp = latestPtp(a);
		o.addProperty("ptpDate", ptp == null ? "" : ptpStamp(ptp));
		o.addProperty("isPaid", paidThisMonth(st, a));
		return o;
	}

	static JsonObject code(JsonObject code) {
		JsonObject o = code.deepCopy();
		o.addProperty("name", Store.str(code, "shortDescription"));
		o.addProperty("code", Store.str(code, "dispositionCode"));
		return o;
	}

	/** The account's payments (Payment): its own, and the receipts issued on it. */
	static List<JsonObject> payments(Store st, JsonObject a) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : array(a, "payments")) {
			JsonObject p = e.getAsJsonObject().deepCopy();
			if (!p.has("paymentDate") && p.has("daysAgo"))
				p.addProperty("paymentDate", LocalDate.now().minusDays(p.remove("daysAgo").getAsLong()) + "T10:00:00");
			out.add(p);
		}
		for (JsonElement e : st.list("receipts")) {
			JsonObject r = e.getAsJsonObject();
			if (!Store.str(a, "accountNo").equalsIgnoreCase(Store.str(r, "customerAccountNo")) || !r.has("receiptDate"))
				continue;
			JsonObject d = r.has("details") && r.get("details").isJsonObject() ? r.getAsJsonObject("details") : new JsonObject();
			JsonObject cheque = d.has("Cheque") && d.get("Cheque").isJsonObject() ? d.getAsJsonObject("Cheque") : new JsonObject();
			JsonObject p = new JsonObject();
			p.addProperty("receiptNo", Store.str(r, "receiptNo"));
			p.addProperty("amount", number(Store.str(r, "amount")));
			p.addProperty("paymentDate", Store.str(r, "receiptDate"));
			p.addProperty("collectionMode", Store.str(r, "collectionMode"));
			p.addProperty("collectorName", Store.str(d, "collectorName").isEmpty() ? Store.str(r, "agent") : Store.str(d, "collectorName"));
			p.addProperty("instrumentNo", Store.str(cheque, "instrumentNo"));
			p.addProperty("bankName", Store.str(cheque, "bankName"));
			p.addProperty("branchName", Store.str(cheque, "branchName"));
			p.addProperty("branchCity", Store.str(cheque, "bankCity"));
			p.addProperty("ifscCode", Store.str(cheque, "ifscCode"));
			out.add(p);
		}
		return out;
	}

	/** True when a payment of the account falls in the current month. */
	static boolean paidThisMonth(Store st, JsonObject a) {
		String month = LocalDate.now().toString().substring(0, 7);
		for (JsonObject p : payments(st, a))
			if (Store.str(p, "paymentDate").startsWith(month))
				return true;
		return false;
	}

	/** The promise to pay made last, or null. */
	static JsonObject latestPtp(JsonObject a) {
		JsonArray ptps = array(a, "ptps");
		return ptps.size() == 0 ? null : ptps.get(ptps.size() - 1).getAsJsonObject();
	}

	/** yyyy-MM-ddTHH:mm:ss of a promise to pay ("date", or "inDays" from today, and "time"). */
	static String ptpStamp(JsonObject p) {
		String date = p.has("date") ? Store.str(p, "date") : LocalDate.now().plusDays((long) number(Store.str(p, "inDays"))).toString();
		String time = Store.str(p, "time");
		return date + "T" + (time.isEmpty() ? "00:00:00" : time);
	}

	/** The last n records, newest (last added) first. */
	static List<JsonObject> latest(JsonArray records, int n) {
		List<JsonObject> out = new ArrayList<>();
		for (int i = records.size() - 1; i >= 0 && out.size() < n; i--)
			out.add(records.get(i).getAsJsonObject());
		return out;
	}

	static Reply notFound(String accountNo) {
		return Reply.status(400, "message", "Account " + accountNo + " not found.");
	}

	static JsonObject part(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	/** The member array (made empty when absent). */
	static JsonArray array(JsonObject o, String key) {
		if (!o.has(key) || !o.get(key).isJsonArray())
			o.add(key, new JsonArray());
		return o.getAsJsonArray(key);
	}

	static double number(String s) {
		try {
			return Double.parseDouble(s.replace(",", "").trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
