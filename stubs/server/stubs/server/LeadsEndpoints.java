package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Adding a lead (converts/AddLead, levels 1 to 3) and what its forms ask for: the level templates
 * of a product (seed "leadTemplates"), the property-usage dropdowns (seed "propertyUsages"), the FIR
 * score, the lead itself (add, edit, status, read back), the one-time code sent to the lead's phone
 * and the credit-card calls of level 3 (the bank's card customers and card products: seed
 * "cardCustomers", "cardProducts", "cardPolicy").
 *
 * The leads are the seed's "leads", the same records that HomeEndpoints lists on the dashboard and
 * the my-leads / my-queue endpoints search. One record:
 * <pre>
 *  leadId, applicationNumber, applicationStatus, workFlowName,
 *  productId, productName          the product (first level of the product tree, GET_PRODUCTS)
 *  subproductId, subProductName    its sub-product (second level, GET_CATEGORY_ID_BY_PARENT_ID)
 *  variantId, variantName          the sub-product's variant chosen on level 1 (third level), if any
 *  firstName, lastName, mobileNumber, primaryEMail   copied from the form values
 *  createdBy, assignedTo (userName), branchId, createdDate, lastModifiedDate, latitude, longitude
 *  leadData                        every value the level forms sent, by field key
 *  (other names)                   a new lead's own request fields beside leadData (a card lead's
 *                                  MonthlySalary, ...) that neither the record nor leadData has
 * </pre>
 * UPDATE_LEAD_STATUS stores a status as seed "statusFlow" names it. GET_LEAD_BY_ID answers with
 * leadData's values and the record's fields side by side, plus the names the lead screens read
 * (ApplicationStatus, ApplicationNumber, ProductId, ProductName, SubProductId, SubProductName,
 * subproductName, mobileNo). Every endpoint needs a signed-in user.
 */
public class LeadsEndpoints {
	static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
	static final String DUPLICATE = "Sorry, An Application exists on the system for the same ID";
	static final String[] FIR_SCORES = {"ScoreAnyLoanRunning", "ScoreBorrowerAge", "ScoreDependent",
			"ScoreEarningFamilyMember", "ScoreExperienceinbusiness", "ScoreFamilyMemberCount", "ScoreIncomeType",
			"ScoreMonthlyFamilyIncome", "ScorePlaceofBusiness", "ScorePropertyUsage", "ScoreSeasonalbusiness",
			"ScoreIncomeotherthanbusiness"};
	/** Keys that name the record itself: a form's echo of them never overwrites the record. */
	static final Set<String> RECORD_KEYS = new HashSet<>(Arrays.asList("leadId", "id", "LeadId", "ApplicationStatus",
			"ApplicationNumber", "ProductId", "ProductName", "SubProductId", "SubProductName", "productId",
			"productName", "subproductId", "subproductName", "subProductId", "subProductName", "LAPLeadWorkflowState",
			"trackingState", "Id"));

	public static void register(StubServer s) {
		Store st = s.store;
		SecureRandom random = new SecureRandom();
		// the one-time codes sent to the leads' phones: leadId -> code
		Map<String, String> leadOtps = new HashMap<>();

		// GET_TEMPLATE_ID/<productName>/<subProductName>: {"templateId","workflowName"} of the
		// template stored for that sub-product and variant (the add-lead form's names), or for a
		// variant of that product's sub-product (the lead summaries' names)
		s.on("GET_TEMPLATE_ID", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			for (JsonElement e : st.list("leadTemplates")) {
				JsonObject t = e.getAsJsonObject();
				for (JsonElement f : t.getAsJsonArray("for")) {
					JsonObject p = f.getAsJsonObject();
					if (c.arg(0).equalsIgnoreCase(Store.str(p, "productName")) && c.arg(1).equalsIgnoreCase(Store.str(p, "subProductName"))
							|| c.arg(1).equalsIgnoreCase(Store.str(p, "productName")) && holds(st, c.arg(0), c.arg(1))) {
						JsonObject o = new JsonObject();
						o.addProperty("templateId", Store.str(t, "templateId"));
						o.addProperty("workflowName", Store.str(t, "workflowName"));
						return Reply.ok(o);
					}
				}
			}
			return Reply.status(404, "message", "No template for " + c.arg(0) + " / " + c.arg(1) + ".");
		});

		// GET_TEMPLATE/<templateId>: {"templateData":[level templates]}
		s.on("GET_TEMPLATE", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			for (JsonElement e : st.list("leadTemplates")) {
				JsonObject t = e.getAsJsonObject();
				if (Store.str(t, "templateId").equalsIgnoreCase(c.arg(0))) {
					JsonObject o = new JsonObject();
					o.add("templateData", t.get("templateData"));
					return Reply.ok(o);
				}
			}
			return Reply.status(404, "message", "No template " + c.arg(0) + ".");
		});

		// GET_PROPERTY_USAGE/<usage type>: the dropdowns of that type, [{"key","data":[{id,label,value}]}]
		s.on("GET_PROPERTY_USAGE", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonElement lists = st.object("propertyUsages").get(c.arg(0));
			return Reply.ok(lists == null ? new JsonArray() : lists);
		});

		// GET_FIR_REPORT: the first-interview score, the mean of the twelve scores sent, as text
		s.on("GET_FIR_REPORT", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			double sum = 0;
			for (String k : FIR_SCORES) {
				try {
					int score = Integer.parseInt(Store.str(b, k).trim());
					if (score <= 0)
						throw new NumberFormatException();
					sum += score;
				} catch (NumberFormatException e) {
					return Reply.status(400, "message", "All twelve FIR scores are required.");
				}
			}
			return Reply.text(200, String.format(Locale.ROOT, "%.2f", sum / FIR_SCORES.length));
		});

		// a new lead: {"leadData":{form values}, "WorkFlowName", ProductId/SubProductId (card leads), ...}
		// -> 201 {"id","applicationStatus","applicationNumber"}; 400 {message, modelState} when the
		// first name or the mobile number is missing
		StubServer.Handler add = c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject data = b.has("leadData") && b.get("leadData").isJsonObject() ? b.getAsJsonObject("leadData") : b;
			Reply invalid = required(data);
			if (invalid != null)
				return invalid;
			JsonObject lead = new JsonObject();
			int n = nextNumber(st);
			lead.addProperty("leadId", "L-" + n);
			lead.addProperty("applicationNumber", "APP" + n);
			lead.addProperty("applicationStatus", firstStatus(st, b));
			lead.addProperty("workFlowName", Store.str(b, "WorkFlowName"));
			setProduct(st, lead, b, data);
			lead.addProperty("createdBy", Store.str(u, "userName"));
			lead.addProperty("assignedTo", Store.str(u, "userName"));
			lead.addProperty("branchId", Store.str(u.getAsJsonObject("profile"), "baseBranchId"));
			lead.addProperty("dispositionCode", "");
			lead.addProperty("latitude", Store.str(data, "Latitude").isEmpty() ? "0" : Store.str(data, "Latitude"));
			lead.addProperty("longitude", Store.str(data, "Longitude").isEmpty() ? "0" : Store.str(data, "Longitude"));
			String now = LocalDateTime.now().format(STAMP);
			lead.addProperty("createdDate", now);
			lead.addProperty("lastModifiedDate", now);
			lead.add("leadData", new JsonObject());
			merge(lead, data);
			// the request's own top-level fields (a card lead's MonthlySalary, ...)
			if (data != b)
				for (Map.Entry<String, JsonElement> e : b.entrySet())
					if (!e.getKey().equals("leadData") && !RECORD_KEYS.contains(e.getKey()) && !hasKey(lead, e.getKey()) && !hasKey(lead.getAsJsonObject("leadData"), e.getKey()))
						lead.add(e.getKey(), e.getValue());
			st.list("leads").add(lead);
			JsonObject o = new JsonObject();
			o.addProperty("id", Store.str(lead, "leadId"));
			o.addProperty("applicationStatus", Store.str(lead, "applicationStatus"));
			o.addProperty("applicationNumber", Store.str(lead, "applicationNumber"));
			return Reply.json(201, o);
		};
		s.on("ADD_LEAD_UMEED", add);
		// the offline leads that the sync sends: the same, with the form values at the top level
		s.on("POST_ADDLEAD_DATA", add);

		// an edited lead: {"id" or leadData.leadId, "leadData":{values}} -> the lead as GET_LEAD_BY_ID shows it
		StubServer.Handler edit = c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject data = b.has("leadData") && b.get("leadData").isJsonObject() ? b.getAsJsonObject("leadData") : new JsonObject();
			String id = Store.str(b, "id");
			if (id.isEmpty())
				id = Store.str(data, "leadId");
			JsonObject lead = leadOf(st, u, id);
			if (lead == null)
				return Reply.status(404, "message", "Lead " + id + " not found.");
			merge(lead, data);
			if (!Store.str(b, "WorkFlowName").isEmpty())
				lead.addProperty("workFlowName", Store.str(b, "WorkFlowName"));
			lead.addProperty("lastModifiedDate", LocalDateTime.now().format(STAMP));
			return Reply.ok(view(lead));
		};
		s.on("EDIT_LEAD_UMEED", edit);
		s.on("EDIT_LEAD_UMEED_L3", edit);

		// the lead's status: {"applicationStatus","leadId","WorkFlowName",...}
		s.onIfAbsent("UPDATE_LEAD_STATUS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject lead = leadOf(st, u, Store.str(b, "leadId"));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + Store.str(b, "leadId") + " not found.");
			if (Store.str(b, "applicationStatus").isEmpty())
				return Reply.json(400, modelState("The application status is required.", "applicationStatus", "The application status is required."));
			lead.addProperty("applicationStatus", flowName(st, Store.str(b, "applicationStatus")));
			if (!Store.str(b, "WorkFlowName").isEmpty())
				lead.addProperty("workFlowName", Store.str(b, "WorkFlowName"));
			lead.addProperty("lastModifiedDate", LocalDateTime.now().format(STAMP));
			return Reply.ok(view(lead));
		});

		// GET_LEAD_BY_ID/<leadId>: the lead of the user
		s.onIfAbsent("GET_LEAD_BY_ID", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject lead = leadOf(st, u, c.arg(0));
			return lead == null ? Reply.status(404, "message", "Lead " + c.arg(0) + " not found.") : Reply.ok(view(lead));
		});

		// a one-time code to the lead's phone: {"PhoneNo","UserId"(leadId),"WorkFlowName"}, or
		// {"UserId"} alone (again, to the lead's own number)
		s.onIfAbsent("SEND_OTP", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject lead = leadOf(st, u, Store.str(b, "UserId"));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + Store.str(b, "UserId") + " not found.");
			String phone = Store.str(b, "PhoneNo").isEmpty() ? Store.str(lead, "mobileNumber") : Store.str(b, "PhoneNo");
			String otp = String.format("%06d", random.nextInt(1000000));
			leadOtps.put(Store.str(lead, "leadId"), otp);
			// the code goes to the lead's phone: here, to the server's console
			if (s.log)
				System.out.println("[server] OTP for lead " + Store.str(lead, "leadId") + " (" + phone + "): " + otp);
			return Reply.status(200, "message", "OTP sent to " + phone + ".");
		});

		// {"OTP","UserId","WorkFlowName"} -> {"isOTPVerified","message"}
		s.onIfAbsent("VERIFY_OTP", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			String otp = leadOtps.get(Store.str(b, "UserId"));
			boolean ok = otp != null && otp.equals(Store.str(b, "OTP").trim());
			if (ok)
				leadOtps.remove(Store.str(b, "UserId"));
			JsonObject o = new JsonObject();
			o.addProperty("isOTPVerified", ok);
			o.addProperty("message", ok ? "OTP verified" : "Invalid OTP");
			return Reply.ok(o);
		});

		// {"OTP","PhoneNo","UserId","IsOtpSkipped"}: the code checked, unless skipped; 400 when wrong
		s.onIfAbsent("GET_OTP", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			if (Store.bool(b, "IsOtpSkipped", false))
				return Reply.status(200, "message", "OTP skipped.");
			String otp = leadOtps.get(Store.str(b, "UserId"));
			if (otp == null || !otp.equals(Store.str(b, "OTP").trim()))
				return Reply.status(400, "message", "Invalid OTP");
			leadOtps.remove(Store.str(b, "UserId"));
			return Reply.status(200, "message", "OTP verified");
		});

		// {"IDNo"}: {"existingFlag": how many cards the bank's customer with that id holds (0: new)}
		s.on("CHECK_EXISTING_CUSTOMER", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject customer = cardCustomer(st, Store.str(c.jsonObject(), "IDNo"));
			JsonObject o = new JsonObject();
			o.addProperty("existingFlag", customer == null ? 0 : customer.getAsJsonArray("cards").size());
			return Reply.ok(o);
		});

		// {"LeadID","IDNo"}: the cards the customer holds, {"primeResult","primeBody":{"customerIDNo",
		// "existingFlag","primeProducts":[{"accRef","code","name","desc"}]}}
		s.on("GET_EXISTING_CARDS", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String idNo = Store.str(c.jsonObject(), "IDNo");
			JsonObject customer = cardCustomer(st, idNo);
			JsonArray held = new JsonArray();
			if (customer != null)
				for (JsonElement e : customer.getAsJsonArray("cards")) {
					JsonObject card = cardProduct(st, Store.str(e.getAsJsonObject(), "code"));
					JsonObject p = new JsonObject();
					p.addProperty("accRef", Store.str(e.getAsJsonObject(), "accRef"));
					p.addProperty("code", Store.str(card, "code"));
					p.addProperty("name", Store.str(card, "name"));
					p.addProperty("desc", Store.str(card, "name"));
					held.add(p);
				}
			JsonObject body = new JsonObject();
			body.addProperty("customerIDNo", idNo);
			body.addProperty("existingFlag", String.valueOf(held.size()));
			body.add("primeProducts", held);
			JsonObject o = new JsonObject();
			o.addProperty("primeResult", customer == null ? "NOT_FOUND" : "OK");
			o.add("primeBody", body);
			return Reply.ok(o);
		});

		// {"IDNo","AccountRef","LeadID","ServiceType"}: the cards the lead may apply for,
		// {"primeEligBody":{"primeEligProducts":[{"code","name"}]}}. N (new card): every card whose
		// minimum salary the lead's monthly income meets and that the customer does not hold; U / D
		// (upgrade / downgrade of the card of AccountRef): those of a higher / lower tier
		s.on("GET_ELIGIBLE_CARDS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject lead = leadOf(st, u, Store.str(b, "LeadID"));
			double income = lead == null ? 0 : number(Store.str(lead.getAsJsonObject("leadData"), "monthlyIncomeInSAR"));
			JsonObject customer = cardCustomer(st, Store.str(b, "IDNo"));
			Set<String> heldCodes = new HashSet<>();
			int heldTier = -1;
			if (customer != null)
				for (JsonElement e : customer.getAsJsonArray("cards")) {
					JsonObject held = e.getAsJsonObject();
					heldCodes.add(Store.str(held, "code"));
					JsonObject card = cardProduct(st, Store.str(held, "code"));
					if (card != null && Store.str(held, "accRef").equalsIgnoreCase(Store.str(b, "AccountRef")))
						heldTier = card.get("tier").getAsInt();
				}
			String service = Store.str(b, "ServiceType");
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("cardProducts")) {
				JsonObject card = e.getAsJsonObject();
				int tier = card.get("tier").getAsInt();
				boolean eligible = income >= number(Store.str(card, "minimumMonthlySalary")) && !heldCodes.contains(Store.str(card, "code"));
				if (service.equalsIgnoreCase("U"))
					eligible &= heldTier >= 0 && tier > heldTier;
				else if (service.equalsIgnoreCase("D"))
					eligible &= heldTier >= 0 && tier < heldTier;
				if (eligible) {
					JsonObject p = new JsonObject();
					p.addProperty("code", Store.str(card, "code"));
					p.addProperty("name", Store.str(card, "name"));
					out.add(p);
				}
			}
			JsonObject body = new JsonObject();
			body.add("primeEligProducts", out);
			JsonObject o = new JsonObject();
			o.add("primeEligBody", body);
			return Reply.ok(o);
		});

		// {"cardName"}: [{"cardName","companionCardName"}] of that card
		s.on("GET_COMPANION_CARDS", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String name = Store.str(c.jsonObject(), "cardName");
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("cardProducts"))
				if (Store.str(e.getAsJsonObject(), "name").equalsIgnoreCase(name))
					for (JsonElement companion : e.getAsJsonObject().getAsJsonArray("companions")) {
						JsonObject o = new JsonObject();
						o.addProperty("cardName", name);
						o.addProperty("companionCardName", companion.getAsString());
						out.add(o);
					}
			return Reply.ok(out);
		});

		// {"IqamaNumber","ProductName","ProductCode"}: [{"message"}] for each stored lead of that id
		// that has already applied for a card (leadData xCardCode), [] when there is none
		s.on("DEDUPE_CHECK", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String idNo = Store.str(c.jsonObject(), "IqamaNumber").trim();
			JsonArray out = new JsonArray();
			if (!idNo.isEmpty())
				for (JsonElement e : st.list("leads")) {
					JsonObject data = e.getAsJsonObject().getAsJsonObject("leadData");
					if (idNo.equalsIgnoreCase(Store.str(data, "IqamaNumber").trim()) && !Store.str(data, "xCardCode").isEmpty()) {
						JsonObject o = new JsonObject();
						o.addProperty("message", DUPLICATE);
						o.addProperty("leadId", Store.str(e.getAsJsonObject(), "leadId"));
						o.addProperty("applicationNumber", Store.str(e.getAsJsonObject(), "applicationNumber"));
						out.add(o);
					}
				}
			return Reply.ok(out);
		});

		// {"leadId"}: the conditional approval of the card the lead chose (leadData xCardCode): approved
		// when the lead's monthly income meets the card's minimum salary; the lead takes the status
		s.on("INITIATE_CONDITIONAL_APPROVAL", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject lead = leadOf(st, u, Store.str(c.jsonObject(), "leadId"));
			if (lead == null)
				return Reply.status(404, "message", "Lead " + Store.str(c.jsonObject(), "leadId") + " not found.");
			JsonObject data = lead.getAsJsonObject("leadData");
			JsonObject card = cardProduct(st, Store.str(data, "xCardCode"));
			boolean approved = card != null && number(Store.str(data, "monthlyIncomeInSAR")) >= number(Store.str(card, "minimumMonthlySalary"));
			lead.addProperty("applicationStatus", approved ? "applicationapproved" : "applicationdeclined");
			lead.addProperty("lastModifiedDate", LocalDateTime.now().format(STAMP));
			JsonObject o = new JsonObject();
			o.addProperty("leadId", Store.str(lead, "leadId"));
			o.addProperty("applicationStatus", Store.str(lead, "applicationStatus"));
			return Reply.ok(o);
		});
	}

	/** The status as seed "statusFlow" names it ("levelthreesubmitted" -> "LevelThreeSubmitted"), else as given. */
	static String flowName(Store st, String status) {
		for (String name : st.object("statusFlow").keySet())
			if (WorkflowEndpoints.key(name).equals(WorkflowEndpoints.key(status)))
				return name;
		return status;
	}

	/** 400 {"message","modelState":{field:[error]}} when a new lead lacks its first name or mobile number. */
	static Reply required(JsonObject data) {
		String first = Store.str(data, "firstName").isEmpty() ? Store.str(data, "fullName") : Store.str(data, "firstName");
		if (first.trim().isEmpty())
			return Reply.json(400, modelState("The request is invalid.", "leadData.FirstName", "The first name is required."));
		if (mobile(data).trim().isEmpty())
			return Reply.json(400, modelState("The request is invalid.", "leadData.MobileNumber", "The mobile number is required."));
		return null;
	}

	static JsonObject modelState(String message, String field, String error) {
		JsonArray errors = new JsonArray();
		errors.add(error);
		JsonObject state = new JsonObject();
		state.add(field, errors);
		JsonObject o = new JsonObject();
		o.addProperty("message", message);
		o.add("modelState", state);
		return o;
	}

	/**
	 * A card application (the app names the product at the top level, ProductId) passes the first
	 * policy check when the monthly salary meets seed "cardPolicy" minimumMonthlySalary; any other
	 * lead starts as New.
	 */
	static String firstStatus(Store st, JsonObject request) {
		if (Store.str(request, "ProductId").isEmpty())
			return "New";
		double salary = number(Store.str(request, "MonthlySalary"));
		return salary >= number(Store.str(st.object("cardPolicy"), "minimumMonthlySalary")) ? "Level1PolicyCheckPassed" : "Level1PolicyCheckFailed";
	}

	/**
	 * The record's product, sub-product and variant from the ids the form sent: card leads name the
	 * product and sub-product (ProductId, SubProductId); the other forms name the sub-product and its
	 * variant (leadData productId/subproductId, or productId/subProductId from the sync), whose
	 * product is the one that holds the sub-product.
	 */
	static void setProduct(Store st, JsonObject lead, JsonObject request, JsonObject data) {
		String productId = Store.str(request, "ProductId"), subId = Store.str(request, "SubProductId"), variantId = "";
		if (productId.isEmpty()) {
			subId = Store.str(data, "productId");
			variantId = Store.str(data, "subproductId").isEmpty() ? Store.str(data, "subProductId") : Store.str(data, "subproductId");
		}
		JsonObject product = null, sub = null, variant = null;
		for (JsonElement e : st.list("products")) {
			JsonObject p = e.getAsJsonObject();
			for (JsonElement f : children(p)) {
				JsonObject sp = f.getAsJsonObject();
				if (Store.str(sp, "id").equalsIgnoreCase(subId) && (productId.isEmpty() || Store.str(p, "id").equalsIgnoreCase(productId))) {
					product = p;
					sub = sp;
					for (JsonElement g : children(sp))
						if (Store.str(g.getAsJsonObject(), "id").equalsIgnoreCase(variantId))
							variant = g.getAsJsonObject();
				}
			}
			if (product == null && Store.str(p, "id").equalsIgnoreCase(productId))
				product = p;
		}
		lead.addProperty("productId", product == null ? productId : Store.str(product, "id"));
		lead.addProperty("productName", product == null ? "" : Store.str(product, "name"));
		lead.addProperty("subproductId", sub == null ? subId : Store.str(sub, "id"));
		lead.addProperty("subProductName", sub == null ? Store.str(data, "productName") : Store.str(sub, "name"));
		lead.addProperty("variantId", variant == null ? variantId : Store.str(variant, "id"));
		lead.addProperty("variantName", variant == null ? Store.str(data, "subproductName") : Store.str(variant, "name"));
	}

	/** True when the object has the key, in any case. */
	static boolean hasKey(JsonObject o, String key) {
		for (String k : o.keySet())
			if (k.equalsIgnoreCase(key))
				return true;
		return false;
	}

	/** True when the product of that name has a sub-product of that name. */
	static boolean holds(Store st, String productName, String subProductName) {
		for (JsonElement e : st.list("products"))
			if (Store.str(e.getAsJsonObject(), "name").equalsIgnoreCase(productName))
				for (JsonElement f : children(e.getAsJsonObject()))
					if (Store.str(f.getAsJsonObject(), "name").equalsIgnoreCase(subProductName))
						return true;
		return false;
	}

	static JsonArray children(JsonObject category) {
		JsonElement e = category.get("subProducts");
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	/**
	 * Lays the form values over the record's leadData (keys naming the record itself, and the
	 * record's own fields that the lead screens echo back, are left out), then copies the name,
	 * mobile number and e-mail onto the record.
	 */
	static void merge(JsonObject lead, JsonObject data) {
		JsonObject leadData = lead.getAsJsonObject("leadData");
		Set<String> mirrored = new HashSet<>(Arrays.asList("firstName", "lastName", "mobileNumber"));
		for (Map.Entry<String, JsonElement> e : data.entrySet()) {
			String k = e.getKey();
			if (RECORD_KEYS.contains(k) || (lead.has(k) && !mirrored.contains(k)) || e.getValue().isJsonNull())
				continue;
			leadData.add(k, e.getValue());
		}
		String first = Store.str(leadData, "firstName").isEmpty() ? Store.str(leadData, "fullName") : Store.str(leadData, "firstName");
		if (!first.isEmpty())
			lead.addProperty("firstName", first.trim());
		if (leadData.has("lastName"))
			lead.addProperty("lastName", Store.str(leadData, "lastName").trim());
		if (!mobile(leadData).isEmpty())
			lead.addProperty("mobileNumber", mobile(leadData));
		String email = Store.str(leadData, "emailID").isEmpty() ? Store.str(leadData, "email") : Store.str(leadData, "emailID");
		if (!email.isEmpty())
			lead.addProperty("primaryEMail", email);
	}

	static String mobile(JsonObject data) {
		for (String k : new String[]{"mobileNumber", "mobileno", "mobileNo", "PrimaryMobileNumber"})
			if (!Store.str(data, k).trim().isEmpty())
				return Store.str(data, k).trim();
		return "";
	}

	/** The lead as the lead screens read it: form values, record fields and the names they look for. */
	static JsonObject view(JsonObject lead) {
		JsonObject v = new JsonObject();
		JsonElement data = lead.get("leadData");
		if (data != null && data.isJsonObject())
			for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet())
				v.add(e.getKey(), e.getValue());
		for (Map.Entry<String, JsonElement> e : lead.entrySet())
			if (!e.getKey().equals("leadData"))
				v.add(e.getKey(), e.getValue());
		v.addProperty("id", Store.str(lead, "leadId"));
		v.addProperty("LeadId", Store.str(lead, "leadId"));
		v.addProperty("ApplicationStatus", Store.str(lead, "applicationStatus"));
		v.addProperty("ApplicationNumber", Store.str(lead, "applicationNumber"));
		v.addProperty("ProductId", Store.str(lead, "productId"));
		v.addProperty("ProductName", Store.str(lead, "productName"));
		v.addProperty("SubProductId", Store.str(lead, "subproductId"));
		v.addProperty("SubProductName", Store.str(lead, "subProductName"));
		v.addProperty("subproductName", Store.str(lead, "subProductName"));
		if (!v.has("mobileNo"))
			v.addProperty("mobileNo", Store.str(lead, "mobileNumber"));
		return v;
	}

	/** The lead with that id that the user created or has been assigned, or null. */
	static JsonObject leadOf(Store st, JsonObject user, String leadId) {
		for (JsonObject lead : HomeEndpoints.leadsOf(st, user))
			if (Store.str(lead, "leadId").equalsIgnoreCase(leadId.trim())) {
				if (!lead.has("leadData") || !lead.get("leadData").isJsonObject())
					lead.add("leadData", new JsonObject());
				return lead;
			}
		return null;
	}

	/** The next lead number: one more than the highest number of a stored lead id (L-1001 -> 1002). */
	static int nextNumber(Store st) {
		int max = 1000;
		for (JsonElement e : st.list("leads")) {
			String id = Store.str(e.getAsJsonObject(), "leadId").replaceAll("\\D", "");
			if (!id.isEmpty() && id.length() < 9)
				max = Math.max(max, Integer.parseInt(id));
		}
		return max + 1;
	}

	static JsonObject cardCustomer(Store st, String idNo) {
		for (JsonElement e : st.list("cardCustomers"))
			if (!idNo.trim().isEmpty() && Store.str(e.getAsJsonObject(), "idNo").equalsIgnoreCase(idNo.trim()))
				return e.getAsJsonObject();
		return null;
	}

	static JsonObject cardProduct(Store st, String code) {
		for (JsonElement e : st.list("cardProducts"))
			if (Store.str(e.getAsJsonObject(), "code").equalsIgnoreCase(code))
				return e.getAsJsonObject();
		return null;
	}

	static double number(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
