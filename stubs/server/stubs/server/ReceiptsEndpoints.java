/*
 * Registers signed-in-only handlers on the StubServer that keep collections state in the Store's
 * lists (receipts, receiptBatches, depositSlips, settlements, collectionFiles), plus a map of
 * uploaded file bytes that the upload, image and settlement handlers share. Data flows in one
 * order: unused numbers from receiptBooks are issued by POSTRECEIPT, which records a receipt once
 * its number is checked as allocated and unused. CREATE_BATCH_DIALOG_PROCEED then groups the
 * agent's receipts that have no batchId into Open batches, one per payment mode, and
 * CREATE_DEPOSIT_POST marks the chosen Open batches Deposited under a new pay-in slip that the
 * slip queries read back. A settlement's documents are accepted by POST_SETTLEMENT_UPLOADMEDIA
 * only after POST_SETTLEMENT has stored the request and each document's settlementDocId names a
 * file already uploaded. Seeded receipts given in days from today are turned into fixed dates by
 * dated() at registration and again on every read.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Collections money: receipt numbers allocated to the agents (seed "receiptBooks": ranges of
 * numbers per agent), receipts issued against loan accounts (seed "receipts"; a posted receipt
 * uses up its number), the payer images and documents uploaded with them, batches of receipts
 * waiting for deposit ("receiptBatches"), pay-in slips that deposit them ("depositSlips", into
 * the agent's "depositAccounts"), due post-dated cheques, the agent's collection figures and
 * settlement requests ("settlements") with their documents. Loan accounts are the seed's
 * "accounts" (see CollectionsEndpoints). Every endpoint needs a signed-in user.
 */
public class ReceiptsEndpoints {
	static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
	// a pay-in slip's date of deposit as My Deposit Slips reads it
	static final DateTimeFormatter DEPOSITED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SS");

	public static void register(StubServer s) {
		Store st = s.store;
		// uploaded files by the name the server gave them
		Map<String, byte[]> files = new HashMap<>();
		// seeded receipts dated from today on
		for (JsonElement e : st.list("receipts"))
			dated(e.getAsJsonObject());

		// the agent's allocated receipt numbers that no receipt has used yet: [{"id","receiptNo"}]
		s.on("GETRECEIPTSALLOCATIONS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (String no : unusedNumbers(st, agent(u))) {
				JsonObject r = new JsonObject();
				r.addProperty("id", no);
				r.addProperty("receiptNo", no);
				out.add(r);
			}
			return Reply.ok(out);
		});

		// a receipt (ReceiptDetails): its number must be one of the agent's unused numbers
		s.on("POSTRECEIPT", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			String no = Store.str(b, "receiptNo").trim();
			if (no.isEmpty())
				return Reply.status(400, "message", "Receipt number is required.");
			if (!allocated(st, agent(u), no))
				return Reply.status(400, "message", "Receipt number " + no + " is not allocated to you.");
			if (receiptByNo(st, no) != null)
				return Reply.status(400, "message", "Receipt number " + no + " is already used.");
			if (Store.str(b, "accountNo").trim().isEmpty())
				return Reply.status(400, "message", "Account number is required.");
			double amount = number(Store.str(b, "amount"));
			if (amount <= 0)
				return Reply.status(400, "message", "Amount should be greater than 0.");
			JsonObject r = new JsonObject();
			r.addProperty("id", "pay-" + st.newId().substring(0, 12));
			r.addProperty("receiptNo", no);
			r.addProperty("receiptDate", LocalDateTime.now().format(STAMP));
			r.addProperty("customerAccountNo", Store.str(b, "accountNo").trim());
			r.addProperty("customerName", Store.str(b, "customerName"));
			r.addProperty("amount", amount);
			r.addProperty("collectionMode", mode(Store.str(b, "collectionMode")));
			JsonObject cheque = b.has("Cheque") && b.get("Cheque").isJsonObject() ? b.getAsJsonObject("Cheque") : null;
			String instrumentDate = cheque == null ? "" : Store.str(cheque, "instrumentDate");
			r.addProperty("instrumentDate", instrumentDate);
			r.addProperty("paymentStatus", status(r));
			r.addProperty("mobileNo", Store.str(b, "mobileNo"));
			r.addProperty("eMailId", Store.str(b, "eMailId"));
			r.addProperty("agent", agent(u));
			r.add("details", b);
			st.list("receipts").add(r);
			JsonObject o = new JsonObject();
			o.addProperty("id", Store.str(r, "id"));
			o.addProperty("receiptNo", no);
			o.addProperty("message", "Receipt " + no + " saved.");
			return Reply.ok(o);
		});

		// the agent's receipts of a month: {"month":"3","year":"2026"} -> [MyReceiptsDetails]
		s.on("MY_RECEIPT_SEARCH_RESULT", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject f = c.jsonObject();
			int month = (int) number(Store.str(f, "month")), year = (int) number(Store.str(f, "year"));
			JsonArray out = new JsonArray();
			for (JsonObject r : receiptsOf(st, u)) {
				LocalDate d = LocalDate.parse(Store.str(r, "receiptDate").substring(0, 10));
				if ((month == 0 || d.getMonthValue() == month) && (year == 0 || d.getYear() == year))
					out.add(view(r));
			}
			return Reply.ok(out);
		});

		// a duplicate of the receipt {"paymentId"} to the payer's mobile or e-mail
		s.onIfAbsent("SEND_SMS", c -> duplicate(st, c, "mobileNo", "SMS"));
		s.onIfAbsent("SEND_EMAIL", c -> duplicate(st, c, "eMailId", "e-mail"));

		// the payer's photo (multipart "file"): [{"name","size","path"}]
		s.on("UPLOADPAYEEIMAGE", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			List<JsonObject> stored = store(st, files, u, c, "payer");
			if (stored.isEmpty())
				return Reply.status(400, "message", "No file was sent.");
			JsonArray out = new JsonArray();
			stored.forEach(out::add);
			return Reply.ok(out);
		});

		// documents (multipart "file"): one file is answered with its record
		// {"name","size","path","documentId","filePath"}, several with an array of them
		StubServer.Handler documents = c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			List<JsonObject> stored = store(st, files, u, c, "doc");
			if (stored.size() == 1)
				return Reply.ok(stored.get(0));
			JsonArray out = new JsonArray();
			stored.forEach(out::add);
			return Reply.ok(out);
		};
		s.on("UPLOADPAYEEDOCUMENT", documents);
		s.on("REQUEST_SETTLEMENT_UPLOAD", documents);

		// an uploaded file (the pay-in slip's photo) by its name
		s.on("GET_IMAGE_SLIP", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			String name = c.arg(0);
			byte[] data = files.get(name);
			if (data == null)
				return Reply.status(404, "message", "No such file: " + name);
			JsonObject meta = null;
			for (JsonElement e : st.list("collectionFiles"))
				if (name.equals(Store.str(e.getAsJsonObject(), "name")))
					meta = e.getAsJsonObject();
			return Reply.file(200, data, meta == null ? "application/octet-stream" : Store.str(meta, "contentType"));
		});

		// the agent's cheque and DD receipts whose instrument falls due between the dates
		// {"FromDate","ToDate"} (yyyy-MM-dd), earliest first
		s.on("DUE_PDC_API", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject f = c.jsonObject();
			LocalDate from = date(Store.str(f, "FromDate")), to = date(Store.str(f, "ToDate"));
			if (from == null || to == null)
				return Reply.status(400, "message", "FromDate and ToDate are required.");
			List<JsonObject> due = new ArrayList<>();
			for (JsonObject r : receiptsOf(st, u)) {
				LocalDate d = date(Store.str(r, "instrumentDate"));
				if (d != null && !isCash(r) && !d.isBefore(from) && !d.isAfter(to))
					due.add(r);
			}
			due.sort((a, b) -> Store.str(a, "instrumentDate").compareTo(Store.str(b, "instrumentDate")));
			JsonArray out = new JsonArray();
			for (JsonObject r : due)
				out.add(view(r));
			return Reply.ok(out);
		});

		// one of the agent's receipts by its id
		s.on("DUEPDC_ISSUEREC", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			for (JsonObject r : receiptsOf(st, u))
				if (Store.str(r, "id").equals(c.arg(0)))
					return Reply.ok(view(r));
			return Reply.status(404, "message", "No such receipt.");
		});

		// "true" when the agent has receipts not yet put in a batch for deposit
		s.on("CREATE_BATCH_DIALOG", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			return Reply.ok(new JsonPrimitive(!untagged(st, u).isEmpty()));
		});

		// puts the agent's untagged receipts into new batches, one per mode of payment
		s.on("CREATE_BATCH_DIALOG_PROCEED", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			Map<String, List<JsonObject>> byMode = new LinkedHashMap<>();
			for (JsonObject r : untagged(st, u))
				byMode.computeIfAbsent(Store.str(r, "collectionMode").toUpperCase(Locale.ROOT), k -> new ArrayList<>()).add(r);
			JsonObject account = depositAccount(st, u);
			JsonArray made = new JsonArray();
			for (Map.Entry<String, List<JsonObject>> m : byMode.entrySet()) {
				JsonArray batches = st.list("receiptBatches");
				JsonObject batch = new JsonObject();
				String code = String.format("BT%05d", batches.size() + 1);
				double amount = 0;
				for (JsonObject r : m.getValue()) {
					amount += number(Store.str(r, "amount"));
					r.addProperty("batchId", code);
				}
				batch.addProperty("id", code);
				batch.addProperty("batchCode", code);
				batch.addProperty("amount", amount);
				batch.addProperty("modeOfPayment", m.getKey());
				batch.addProperty("createdDate", LocalDateTime.now().format(STAMP));
				batch.addProperty("status", "Open");
				batch.addProperty("agency", Store.str(profile(u), "agencyFirstName") + " " + Store.str(profile(u), "agencyLastName"));
				batch.addProperty("bankName", Store.str(account, "bankName"));
				batch.addProperty("bankAccountNo", Store.str(account, "bankAccountNo"));
				batch.addProperty("branchAcknowleged", Store.str(account, "branchName"));
				batch.addProperty("acknowledgedBy", "");
				batch.addProperty("receiptIssuedBy", Store.str(profile(u), "fullName"));
				batch.addProperty("receiptcount", String.valueOf(m.getValue().size()));
				batch.addProperty("agent", agent(u));
				batches.add(batch);
				made.add(batch);
			}
			JsonObject o = new JsonObject();
			o.addProperty("message", made.size() + " batch(es) created.");
			o.add("batches", made);
			return Reply.ok(o);
		});

		// the agent's open batches of the mode of payment given as argument (CHEQUE, DD, CASH)
		s.on("CREATE_DEPOSIT_SEARCH", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (JsonObject b : batchesOf(st, u))
				if (Store.str(b, "status").equals("Open") && Store.str(b, "modeOfPayment").equalsIgnoreCase(c.arg(0)))
					out.add(b);
			return Reply.ok(out);
		});

		// one batch with its receipts: {"collectionBatch", "collectionDetails": [...]}
		s.on("CREATE_DEPOSIT_SEARCH_DIALOG", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject batch = null;
			for (JsonObject b : batchesOf(st, u))
				if (Store.str(b, "batchCode").equals(c.arg(0)) || Store.str(b, "id").equals(c.arg(0)))
					batch = b;
			JsonObject o = new JsonObject();
			if (batch == null)
				return Reply.ok(o);
			o.add("collectionBatch", batch);
			JsonArray details = new JsonArray();
			for (JsonObject r : receiptsOf(st, u))
				if (Store.str(batch, "batchCode").equals(Store.str(r, "batchId")))
					details.add(collectionDetail(r, u));
			o.add("collectionDetails", details);
			return Reply.ok(o);
		});

		// a pay-in slip (CreateDepositSubmitPojo) depositing open batches: answers the slip's number
		s.on("CREATE_DEPOSIT_POST", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			String cms = Store.str(b, "CMSPayInSlipNo").trim();
			if (cms.isEmpty())
				return Reply.status(400, "message", "Pay-in slip number is required.");
			for (JsonElement e : st.list("depositSlips"))
				if (cms.equalsIgnoreCase(Store.str(e.getAsJsonObject(), "cmsPayInSlipNo")))
					return Reply.status(400, "message", "Pay-in slip number " + cms + " Already Used.");
			List<JsonObject> batches = new ArrayList<>();
			JsonElement ids = b.get("BatchIds");
			if (ids != null && ids.isJsonArray())
				for (JsonElement id : ids.getAsJsonArray())
					for (JsonObject batch : batchesOf(st, u))
						if (Store.str(batch, "status").equals("Open")
								&& (id.getAsString().equals(Store.str(batch, "id")) || id.getAsString().equals(Store.str(batch, "batchCode"))))
							batches.add(batch);
			if (batches.isEmpty())
				return Reply.status(400, "message", "No open batch to deposit.");
			JsonArray slips = st.list("depositSlips");
			String no = String.format("PIS%06d", slips.size() + 1);
			double amount = 0;
			JsonArray batchIds = new JsonArray();
			for (JsonObject batch : batches) {
				amount += number(Store.str(batch, "amount"));
				batch.addProperty("status", "Deposited");
				JsonObject id = new JsonObject();
				id.addProperty("id", Store.str(batch, "id"));
				batchIds.add(id);
			}
			JsonObject slip = new JsonObject();
			slip.addProperty("id", no);
			slip.addProperty("payInSlipNo", no);
			slip.addProperty("cmsPayInSlipId", cms);
			slip.addProperty("cmsPayInSlipNo", cms);
			slip.addProperty("bankName", Store.str(b, "BankName"));
			slip.addProperty("branchName", Store.str(b, "BranchName"));
			slip.addProperty("bankAccountNo", Store.str(b, "BankAccountNo"));
			slip.addProperty("accountHolderName", Store.str(b, "AccountHolderName"));
			slip.addProperty("modeOfPayment", Store.str(b, "ModeOfPayment").toUpperCase(Locale.ROOT));
			slip.addProperty("amount", amount);
			slip.addProperty("dateOfDeposit", LocalDateTime.parse(Store.str(b, "DateOfDeposit")).format(DEPOSITED));
			slip.addProperty("payerImage", Store.str(b, "DepositSlipImageName"));
			slip.addProperty("payInSlipImageName", Store.str(b, "DepositSlipImageName"));
			slip.addProperty("latitude", Store.str(b, "latitude"));
			slip.addProperty("longitude", Store.str(b, "longitude"));
			slip.addProperty("printedDate", LocalDateTime.now().format(STAMP));
			slip.addProperty("printedById", Store.str(profile(u), "id"));
			slip.addProperty("status", "Deposited");
			slip.add("batchIds", batchIds);
			slip.addProperty("agent", agent(u));
			slips.add(slip);
			return Reply.text(200, no);
		});

		// the agent's pay-in slips: by CMS slip number (part of it), mode of payment and deposit
		// dates (yyyy-MM-dd, both or neither), newest last
		s.on("GET_DEPOSIT_SLIP", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject f = c.jsonObject();
			String cms = Store.str(f, "cMSPayInSlipNo").trim(), mode = Store.str(f, "paymentMode").trim();
			LocalDate from = date(Store.str(f, "depositDateFrom")), to = date(Store.str(f, "depositDateTo"));
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("depositSlips")) {
				JsonObject slip = e.getAsJsonObject();
				if (!agent(u).equals(Store.str(slip, "agent")))
					continue;
				if (!cms.isEmpty() && !Store.str(slip, "cmsPayInSlipNo").toLowerCase(Locale.ROOT).contains(cms.toLowerCase(Locale.ROOT)))
					continue;
				if (!mode.isEmpty() && !mode.equalsIgnoreCase(Store.str(slip, "modeOfPayment")))
					continue;
				LocalDate d = date(Store.str(slip, "dateOfDeposit"));
				if (from != null && (d == null || d.isBefore(from)) || to != null && (d == null || d.isAfter(to)))
					continue;
				JsonObject o = new JsonObject();
				for (String k : new String[]{"id", "cmsPayInSlipId", "bankName", "branchName", "dateOfDeposit", "bankAccountNo",
						"accountHolderName", "modeOfPayment", "amount", "payerImage", "status"})
					o.add(k, slip.get(k));
				out.add(o);
			}
			return Reply.ok(out);
		});

		// one pay-in slip with the receipts it deposits (ViewDepositPojo)
		s.on("VIEW_SLIP_API", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			for (JsonElement e : st.list("depositSlips")) {
				JsonObject slip = e.getAsJsonObject();
				if (!agent(u).equals(Store.str(slip, "agent")) || !Store.str(slip, "id").equals(c.arg(0)))
					continue;
				JsonObject o = new JsonObject();
				for (String k : new String[]{"id", "payInSlipNo", "modeOfPayment", "bankName", "bankAccountNo", "dateOfDeposit",
						"cmsPayInSlipNo", "printedDate", "latitude", "longitude", "printedById", "payInSlipImageName"})
					o.add(k, slip.get(k));
				o.addProperty("amount", Store.str(slip, "amount"));
				JsonArray list = new JsonArray();
				for (JsonElement id : slip.getAsJsonArray("batchIds"))
					for (JsonObject r : receiptsOf(st, u))
						if (Store.str(id.getAsJsonObject(), "id").equals(Store.str(r, "batchId")))
							list.add(slipLine(r));
				o.add("payInSlipCollectionList", list);
				return Reply.ok(o);
			}
			return Reply.status(404, "message", "No such pay-in slip.");
		});

		// the agent's collection figures for a month ({"month","year","bucket","Product",
		// "ProductGroup","SubProduct","NPA"}; "ALL" or empty matches every value): flows of the
		// allocated accounts (allocated / paid / unpaid: accounts and POS) and the month's
		// receipts by mode of payment (count and amount)
		s.on("MY_COLLECTIONS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject f = c.jsonObject();
			int month = (int) number(Store.str(f, "month")), year = (int) number(Store.str(f, "year"));
			if (year == 0)
				year = LocalDate.now().getYear();
			List<JsonObject> accounts = new ArrayList<>();
			for (JsonObject a : accountsOf(st, u))
				if (accountMatches(st, a, f))
					accounts.add(a);
			List<JsonObject> receipts = new ArrayList<>();
			for (JsonObject r : receiptsOf(st, u)) {
				LocalDate d = LocalDate.parse(Store.str(r, "receiptDate").substring(0, 10));
				if (d.getYear() != year || month != 0 && d.getMonthValue() != month)
					continue;
				JsonObject a = account(st, Store.str(r, "customerAccountNo"));
				if (a == null ? allValues(f) : accounts.contains(a))
					receipts.add(r);
			}
			double allPos = 0, paidPos = 0;
			int paid = 0;
			for (JsonObject a : accounts) {
				double pos = number(Store.str(CollectionsEndpoints.part(a, "overdue"), "pos"));
				allPos += pos;
				for (JsonObject r : receipts)
					if (Store.str(a, "accountNo").equals(Store.str(r, "customerAccountNo"))) {
						paid++;
						paidPos += pos;
						break;
					}
			}
			JsonArray flows = new JsonArray();
			flows.add(flow("Allocated", accounts.size(), allPos, allPos));
			flows.add(flow("Paid", paid, paidPos, allPos));
			flows.add(flow("Unpaid", accounts.size() - paid, allPos - paidPos, allPos));
			Map<String, double[]> byMode = new LinkedHashMap<>();
			double total = 0;
			for (JsonObject r : receipts) {
				double[] m = byMode.computeIfAbsent(Store.str(r, "collectionMode"), k -> new double[2]);
				m[0]++;
				m[1] += number(Store.str(r, "amount"));
				total += number(Store.str(r, "amount"));
			}
			JsonArray reco = new JsonArray();
			for (Map.Entry<String, double[]> m : byMode.entrySet()) {
				JsonObject o = new JsonObject();
				o.addProperty("reco", m.getKey());
				o.addProperty("unit", String.valueOf((int) m.getValue()[0]));
				o.addProperty("pos", money(m.getValue()[1]));
				o.addProperty("rorPercentage", percent(m.getValue()[1], total));
				reco.add(o);
			}
			JsonObject o = new JsonObject();
			o.add("myCollectionFlow", flows);
			o.add("myCollectionReco", reco);
			return Reply.ok(o);
		});

		// may the account be settled? {"AccountNo",...}: 400 {"Errors":[...]} when it is not the
		// agent's account or already has an open settlement request
		s.on("CHECK_ACCOUNT_FOR_SETTLEMENT", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			String error = settlementError(st, u, Store.str(c.jsonObject(), "AccountNo").trim());
			return error == null ? Reply.status(200, "message", "Account can be settled.") : errors(error);
		});

		// the account's details for a settlement {"AccountId"}
		s.on("REQUESTSETTLEMENTACCOUNTDETAILS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			String no = Store.str(c.jsonObject(), "AccountId").trim();
			for (JsonObject a : accountsOf(st, u))
				if (no.equalsIgnoreCase(Store.str(a, "accountNo")))
					return Reply.ok(CollectionsEndpoints.details(st, a));
			return errors("Account " + no + " is not allocated to you.");
		});

		// a settlement request (SettlementRequestPojo): its loan accounts must be the agent's
		s.on("POST_SETTLEMENT", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			if (number(Store.str(b, "settlementAmount")) <= 0)
				return errors("Settlement amount should be greater than 0.");
			JsonArray loans = b.has("loanAccounts") && b.get("loanAccounts").isJsonArray() ? b.getAsJsonArray("loanAccounts") : new JsonArray();
			if (loans.size() == 0)
				return errors("Enter at least one loan account.");
			for (JsonElement e : loans) {
				String error = settlementError(st, u, Store.str(e.getAsJsonObject(), "AccountNo").trim());
				if (error != null)
					return errors(error);
			}
			JsonArray settlements = st.list("settlements");
			JsonObject r = b.deepCopy();
			r.addProperty("id", String.format("SR%05d", settlements.size() + 1));
			r.addProperty("uan", String.format("UAN%07d", settlements.size() + 1));
			r.addProperty("status", "Requested");
			r.addProperty("requestedOn", LocalDateTime.now().format(STAMP));
			r.addProperty("agent", agent(u));
			r.add("Documents", new JsonArray());
			settlements.add(r);
			JsonObject o = new JsonObject();
			o.addProperty("id", Store.str(r, "id"));
			o.addProperty("message", "Settlement request " + Store.str(r, "id") + " created.");
			return Reply.ok(o);
		});

		// the documents of the agent's latest request for the same accounts and amount (the
		// request as sent, with "Documents"): answers the request's unique application number
		s.on("POST_SETTLEMENT_UPLOADMEDIA", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject request = null;
			for (JsonElement e : st.list("settlements")) {
				JsonObject r = e.getAsJsonObject();
				if (agent(u).equals(Store.str(r, "agent")) && Store.str(r, "applicationName").equals(Store.str(b, "applicationName"))
						&& Store.str(r, "settlementAmount").equals(Store.str(b, "settlementAmount")))
					request = r;
			}
			if (request == null)
				return errors("No settlement request found for " + Store.str(b, "applicationName") + ".");
			JsonArray docs = b.has("Documents") && b.get("Documents").isJsonArray() ? b.getAsJsonArray("Documents") : new JsonArray();
			if (docs.size() == 0)
				return errors("Upload at least one document.");
			for (JsonElement d : docs) {
				String id = Store.str(d.getAsJsonObject(), "settlementDocId");
				if (!files.containsKey(id))
					return errors("Document " + id + " was not uploaded.");
				request.getAsJsonArray("Documents").add(d);
			}
			request.addProperty("status", "Documents Submitted");
			return Reply.text(200, Store.str(request, "uan"));
		});
	}

	static String agent(JsonObject user) {
		return Store.str(user, "userName").toLowerCase(Locale.ROOT);
	}

	static JsonObject profile(JsonObject user) {
		return user.has("profile") && user.get("profile").isJsonObject() ? user.getAsJsonObject("profile") : new JsonObject();
	}

	/** The numbers of the agent's receipt books ({"agent","prefix","from","to"}) in order. */
	static List<String> allocatedNumbers(Store st, String agent) {
		List<String> out = new ArrayList<>();
		for (JsonElement e : st.list("receiptBooks")) {
			JsonObject book = e.getAsJsonObject();
			if (!agent.equalsIgnoreCase(Store.str(book, "agent")))
				continue;
			long from = book.get("from").getAsLong(), to = book.get("to").getAsLong();
			for (long n = from; n <= to; n++)
				out.add(Store.str(book, "prefix") + n);
		}
		return out;
	}

	static boolean allocated(Store st, String agent, String no) {
		return allocatedNumbers(st, agent).contains(no);
	}

	static List<String> unusedNumbers(Store st, String agent) {
		List<String> out = new ArrayList<>();
		for (String no : allocatedNumbers(st, agent))
			if (receiptByNo(st, no) == null)
				out.add(no);
		return out;
	}

	static JsonObject receiptByNo(Store st, String no) {
		for (JsonElement e : st.list("receipts"))
			if (no.equalsIgnoreCase(Store.str(e.getAsJsonObject(), "receiptNo")))
				return e.getAsJsonObject();
		return null;
	}

	/**
	 * The agent's receipts; a seeded receipt may give its date as receiptInDays (days from today)
	 * and its cheque's due date as instrumentInDays, which are fixed at first use.
	 */
	static List<JsonObject> receiptsOf(Store st, JsonObject user) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : st.list("receipts")) {
			JsonObject r = dated(e.getAsJsonObject());
			if (agent(user).equalsIgnoreCase(Store.str(r, "agent")))
				out.add(r);
		}
		return out;
	}

	/** Fixes a seeded receipt's receiptInDays / instrumentInDays (days from today) as dates. */
	static JsonObject dated(JsonObject r) {
		if (r.has("receiptInDays"))
			r.addProperty("receiptDate", LocalDate.now().plusDays(r.remove("receiptInDays").getAsLong()) + "T10:00:00");
		if (r.has("instrumentInDays"))
			r.addProperty("instrumentDate", LocalDate.now().plusDays(r.remove("instrumentInDays").getAsLong()).toString());
		if (!r.has("paymentStatus"))
			r.addProperty("paymentStatus", status(r));
		return r;
	}

	static List<JsonObject> untagged(Store st, JsonObject user) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : receiptsOf(st, user))
			if (Store.str(r, "batchId").isEmpty())
				out.add(r);
		return out;
	}

	static List<JsonObject> batchesOf(Store st, JsonObject user) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : st.list("receiptBatches"))
			if (agent(user).equals(Store.str(e.getAsJsonObject(), "agent")))
				out.add(e.getAsJsonObject());
		return out;
	}

	/** The account the agent deposits collections into (seed "depositAccounts"). */
	static JsonObject depositAccount(Store st, JsonObject user) {
		for (JsonElement e : st.list("depositAccounts"))
			if (agent(user).equalsIgnoreCase(Store.str(e.getAsJsonObject(), "agent")))
				return e.getAsJsonObject();
		return new JsonObject();
	}

	/** Payment modes as the receipts keep them: Cash, Cheque, DD, Online. */
	static String mode(String mode) {
		String m = mode.trim().toUpperCase(Locale.ROOT);
		if (m.startsWith("CASH"))
			return "Cash";
		if (m.startsWith("CHEQUE"))
			return "Cheque";
		if (m.equals("DD"))
			return "DD";
		if (m.startsWith("ONLINE"))
			return "Online";
		return mode.trim();
	}

	static boolean isCash(JsonObject r) {
		String m = Store.str(r, "collectionMode");
		return m.equals("Cash") || m.equals("Online");
	}

	/** Cash and online payments are collected; a cheque or DD is a PDC until its date, then due for clearing. */
	static String status(JsonObject r) {
		if (isCash(r))
			return "Collected";
		LocalDate d = date(Store.str(r, "instrumentDate"));
		return d != null && d.isAfter(LocalDate.now()) ? "PDC" : "Pending Clearance";
	}

	/** The receipt as the lists read it (MyReceiptsDetails). */
	static JsonObject view(JsonObject r) {
		JsonObject o = new JsonObject();
		for (String k : new String[]{"id", "receiptNo", "receiptDate", "customerAccountNo", "customerName", "amount", "paymentStatus", "instrumentDate"})
			o.add(k, r.get(k));
		return o;
	}

	/** The receipt as a batch lists it (CollectionDetails). */
	static JsonObject collectionDetail(JsonObject r, JsonObject user) {
		JsonObject d = details(r);
		JsonObject cheque = cheque(r);
		JsonObject o = new JsonObject();
		o.addProperty("id", Store.str(r, "id"));
		o.addProperty("accountNo", Store.str(r, "customerAccountNo"));
		o.addProperty("customerName", Store.str(r, "customerName"));
		o.addProperty("receiptNo", Store.str(r, "receiptNo"));
		o.addProperty("receiptDate", Store.str(r, "receiptDate"));
		o.addProperty("amount", Store.str(r, "amount"));
		o.addProperty("batchId", Store.str(r, "batchId"));
		o.addProperty("paymentMode", Store.str(r, "collectionMode"));
		o.addProperty("instrumentNo", Store.str(cheque, "instrumentNo"));
		o.addProperty("instrumentDate", Store.str(r, "instrumentDate"));
		o.addProperty("draweeBank", Store.str(cheque, "bankName"));
		o.addProperty("draweeBranch", Store.str(cheque, "branchName"));
		o.addProperty("mircCode", Store.str(cheque, "micrCode"));
		o.addProperty("ifSCCode", Store.str(cheque, "ifscCode"));
		o.addProperty("overdueAmount", Store.str(d, "yOverdueAmount"));
		o.addProperty("bounceCharges", Store.str(d, "yBounceCharges"));
		o.addProperty("penalAmount", Store.str(d, "yPenalInterest"));
		o.addProperty("foreclosureAmount", Store.str(d, "yForeClosureAmount"));
		o.addProperty("collectorId", Store.str(profile(user), "customId"));
		o.addProperty("collectorFistName", Store.str(profile(user), "firstName"));
		o.addProperty("collectorLastName", Store.str(profile(user), "lastName"));
		o.addProperty("collectorMobileNo", Store.str(profile(user), "primaryMobileNumber"));
		o.addProperty("collectorEMail", Store.str(profile(user), "primaryEMail"));
		o.addProperty("status", Store.str(r, "paymentStatus"));
		return o;
	}

	/** The receipt as a pay-in slip lists it (PayInSlipCollectionList). */
	static JsonObject slipLine(JsonObject r) {
		JsonObject d = details(r);
		JsonObject cheque = cheque(r);
		JsonObject o = new JsonObject();
		o.addProperty("id", Store.str(r, "id"));
		o.addProperty("receiptNo", Store.str(r, "receiptNo"));
		o.addProperty("accountNo", Store.str(r, "customerAccountNo"));
		o.addProperty("customerName", Store.str(r, "customerName"));
		o.addProperty("amount", Store.str(r, "amount"));
		o.addProperty("paymentMode", Store.str(r, "collectionMode"));
		o.addProperty("paymentDate", Store.str(r, "receiptDate"));
		o.addProperty("instrumentNo", Store.str(cheque, "instrumentNo"));
		o.addProperty("chequeInstrumentNo", Store.str(cheque, "instrumentNo"));
		o.addProperty("bankName", Store.str(cheque, "bankName"));
		o.addProperty("branchName", Store.str(cheque, "branchName"));
		o.addProperty("bankcity", Store.str(cheque, "bankCity"));
		o.addProperty("micr", Store.str(cheque, "micrCode"));
		o.addProperty("ifscCode", Store.str(cheque, "ifscCode"));
		o.addProperty("yOverdueAmount", Store.str(d, "yOverdueAmount"));
		o.addProperty("yBounceCharges", Store.str(d, "yBounceCharges"));
		o.addProperty("yForeClosureAmount", Store.str(d, "yForeClosureAmount"));
		o.addProperty("yPenalInterest", Store.str(d, "yPenalInterest"));
		return o;
	}

	static JsonObject details(JsonObject r) {
		return r.has("details") && r.get("details").isJsonObject() ? r.getAsJsonObject("details") : new JsonObject();
	}

	static JsonObject cheque(JsonObject r) {
		JsonObject d = details(r);
		return d.has("Cheque") && d.get("Cheque").isJsonObject() ? d.getAsJsonObject("Cheque") : new JsonObject();
	}

	/**
	 * No SMS or e-mail leaves this stub: the duplicate is only appended to the store's
	 * receiptMessages list, and the 200 reply still says it was sent to the receipt's mobile
	 * number or e-mail id.
	 */
	static Reply duplicate(Store st, Call c, String field, String channel) {
		JsonObject u = c.user();
		if (u == null)
			return Reply.unauthorized();
		String id = Store.str(c.jsonObject(), "paymentId");
		for (JsonObject r : receiptsOf(st, u)) {
			if (!Store.str(r, "id").equals(id))
				continue;
			String to = Store.str(r, field);
			if (to.isEmpty())
				return Reply.status(400, "message", "The receipt has no " + (field.equals("mobileNo") ? "mobile number." : "e-mail id."));
			JsonObject m = new JsonObject();
			m.addProperty("receiptNo", Store.str(r, "receiptNo"));
			m.addProperty("channel", channel);
			m.addProperty("to", to);
			m.addProperty("sentAt", LocalDateTime.now().format(STAMP));
			st.list("receiptMessages").add(m);
			return Reply.status(200, "message", "Duplicate receipt sent by " + channel + " to " + to + ".");
		}
		return Reply.status(400, "message", "No such receipt.");
	}

	/**
	 * Keeps the files of a multipart upload under new names; each gets a record in
	 * "collectionFiles" {"name","size","path","documentId","filePath","contentType","agent","kind"}.
	 */
	static List<JsonObject> store(Store st, Map<String, byte[]> files, JsonObject user, Call c, String kind) {
		List<JsonObject> out = new ArrayList<>();
		for (DocumentsEndpoints.Part p : DocumentsEndpoints.allParts(c)) {
			if (p.fileName == null)
				continue;
			String ext = p.fileName.contains(".") ? p.fileName.substring(p.fileName.lastIndexOf('.')) : "";
			String name = kind + "-" + st.newId().substring(0, 12) + ext;
			files.put(name, p.data);
			JsonObject f = new JsonObject();
			f.addProperty("name", name);
			f.addProperty("size", p.data.length);
			f.addProperty("path", "collections/" + name);
			f.addProperty("documentId", name);
			f.addProperty("filePath", "collections/" + name);
			f.addProperty("originalName", p.fileName);
			f.addProperty("contentType", p.contentType == null ? "application/octet-stream" : p.contentType);
			f.addProperty("agent", agent(user));
			f.addProperty("kind", kind);
			st.list("collectionFiles").add(f);
			out.add(f);
		}
		return out;
	}

	/** The loan accounts allocated to the user (seed "accounts", see CollectionsEndpoints). */
	static List<JsonObject> accountsOf(Store st, JsonObject user) {
		return CollectionsEndpoints.accountsOf(st, user);
	}

	static JsonObject account(Store st, String accountNo) {
		return CollectionsEndpoints.account(st, accountNo);
	}

	/** Why the account can't be settled by the user, or null. */
	static String settlementError(Store st, JsonObject user, String accountNo) {
		if (accountNo.isEmpty())
			return "Account number is required.";
		boolean mine = false;
		for (JsonObject a : accountsOf(st, user))
			mine |= accountNo.equalsIgnoreCase(Store.str(a, "accountNo"));
		if (!mine)
			return "Account " + accountNo + " is not allocated to you.";
		for (JsonElement e : st.list("settlements"))
			for (JsonElement l : e.getAsJsonObject().getAsJsonArray("loanAccounts"))
				if (accountNo.equalsIgnoreCase(Store.str(l.getAsJsonObject(), "AccountNo")))
					return "Account " + accountNo + " already has a settlement request.";
		return null;
	}

	static Reply errors(String message) {
		JsonObject o = new JsonObject();
		JsonArray a = new JsonArray();
		a.add(message);
		o.add("Errors", a);
		o.addProperty("message", message);
		return Reply.json(400, o);
	}

	static boolean allValues(JsonObject filter) {
		for (String k : new String[]{"bucket", "Product", "ProductGroup", "SubProduct"})
			if (!isAll(Store.str(filter, k)))
				return false;
		return true;
	}

	static boolean isAll(String v) {
		return v.trim().isEmpty() || v.equalsIgnoreCase("ALL") || v.toLowerCase(Locale.ROOT).startsWith("select");
	}

	/** The account is in the bucket, product group, product and sub-product asked for. */
	static boolean accountMatches(Store st, JsonObject a, JsonObject f) {
		JsonObject product = CollectionsEndpoints.part(a, "product");
		String[][] checks = {{"bucket", Store.str(a, "bucket")}, {"ProductGroup", Store.str(product, "group")},
				{"Product", Store.str(product, "name")}, {"SubProduct", Store.str(product, "subProduct")}};
		for (String[] check : checks) {
			String want = Store.str(f, check[0]);
			if (!isAll(want) && !want.equalsIgnoreCase(check[1]))
				return false;
		}
		return true;
	}

	static JsonObject flow(String name, int units, double pos, double allPos) {
		JsonObject o = new JsonObject();
		o.addProperty("flows", name);
		o.addProperty("unit", String.valueOf(units));
		o.addProperty("pos", money(pos));
		o.addProperty("posPercentage", percent(pos, allPos));
		return o;
	}

	static String money(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	static String percent(double part, double whole) {
		return whole == 0 ? "0.00" : String.format(Locale.ROOT, "%.2f", 100 * part / whole);
	}

	static double number(String s) {
		try {
			return Double.parseDouble(s.trim().replace(",", ""));
		} catch (Exception e) {
			return 0;
		}
	}

	/** A date as yyyy-MM-dd (a time after it is ignored), or null. */
	static LocalDate date(String s) {
		try {
			return LocalDate.parse(s.trim().substring(0, 10));
		} catch (Exception e) {
			return null;
		}
	}
}
